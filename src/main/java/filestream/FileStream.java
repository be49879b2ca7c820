/*
 * Shows a modal Swing open dialog for picking a file or directory and returns the pick, or null
 * when cancelled; outcome flags and the dialog's return code are left in public fields for callers
 * to read afterwards.
 */
package filestream;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class FileStream extends JFrame  {
	
	 public File fileName = null; 
	 public boolean isCANCEL_OPTION = false;
	 JFileChooser fileChooser;
     /**
      * Set before calling chooseFile; when true the dialog's current directory is returned rather
      * than the selected entry.
      */
     public boolean isDirectory = false; 
	 public int result = 0;
	 public boolean isOPEN_FILE_OK = false; 

	 
	 	public File chooseFile(
			String _filePath, 
			String titleOnDialogBox, 
			OpenFileFilter[] openFileFilter) {
				
			// Cleared first so an earlier outcome does not carry into this call.
			isOPEN_FILE_OK=false;
			isCANCEL_OPTION=false;
			JFileChooser fileChooser = new JFileChooser(new File(_filePath));
				      
				  if (openFileFilter != null) 
					  for (int i=0; i<openFileFilter.length; i++){
						  fileChooser.addChoosableFileFilter(openFileFilter[i]);
					  }
				   
				      fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
				      fileChooser.setDialogTitle(titleOnDialogBox);
				      
				      // Blocks until the dialog closes; the return code stays in result.
				      result = fileChooser.showOpenDialog(this);
				      if (result == JFileChooser.CANCEL_OPTION){
				         JOptionPane.showMessageDialog(this, "You just clicked on CANCEL_OPTION",
				            "CANCEL_OPTION", JOptionPane.INFORMATION_MESSAGE);
				         isCANCEL_OPTION=true;
				         return null;
				      }else{
					      if(isDirectory)
					    	  fileName = fileChooser.getCurrentDirectory();
					      else
						      fileName = fileChooser.getSelectedFile().getAbsoluteFile();
				      }
				 
				      // Confirms the pick to the user before isOPEN_FILE_OK is set.
				      JOptionPane.showMessageDialog(this, "fileName="+fileName.getName());
				      isOPEN_FILE_OK=true;
				return fileName;
		}
	 	
	 
	
	
}
