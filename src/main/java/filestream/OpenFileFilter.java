package filestream;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class OpenFileFilter extends FileFilter {

	 String fileExtension;
	 String description;

	 public OpenFileFilter(String _fileExtension, String _description) {
		 fileExtension = _fileExtension;
		 description = _description;
	 }

	 	/**
	 	 * Folders pass so the chooser can browse them; files pass when their name ends with the ending.
	 	 */
	 	public boolean accept(File f) {
	 		return f.isDirectory() || f.getName().endsWith(fileExtension);
	 	}

	 	public String getDescription() {
	 		return description;
	 	}
}
