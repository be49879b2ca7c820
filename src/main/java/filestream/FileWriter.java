package filestream;

import ij.IJ;
import ij.ImageJ;
import ij.ImagePlus;
import ij.io.FileSaver;
import ij.io.Opener;
import ij.plugin.filter.PlugInFilter;
import ij.process.ImageProcessor;

import java.io.File;

/**
 * Saves the current image under a fixed name in ../../resulted_images, in the format named by the
 * setup argument.
 */
public class FileWriter implements PlugInFilter { 
    
    private String arg4FileType; 
    private ImagePlus imp; 
    FileSaver fileSaver;
    
    /**
     * ImageJ calls setup before run; the saver is bound to this image here.
     */
    public int setup(String _arg4FileType, ImagePlus _imp) { 
        arg4FileType = _arg4FileType; 
        imp = _imp; 
        fileSaver = new FileSaver(imp);

        // NO_CHANGES tells ImageJ the pixels are left unchanged.
        return DOES_8G+DOES_8C+DOES_16+DOES_32+PlugInFilter.DOES_RGB
        		+PlugInFilter.NO_CHANGES; 
        
      // DOES_8G 8-bit grayscale image; 
      // DOES_8C 8-bit indexed color image; 
      // DOES_16 short int/(grayscale); 
      // DOES_32 float image; 
      // DOES_RGB full color (24 bit);
      // NO_CHANGES -the image does not change; 
        
    } 

    public void run(ImageProcessor ip) { 
  
	    // Matching is exact and case-sensitive, so "TIF" or "jpg" falls through to the last
	    // branch.
	    if(arg4FileType.equals("tif")){
	        // The relative path resolves against the working directory, so where the file lands
	        // depends on where ImageJ was started; each run overwrites the same name.
	        fileSaver.saveAsTiff(new File("../../resulted_images/testSaved.tif").getAbsolutePath());
	    }else if(arg4FileType.equals("gif")){
	        fileSaver.saveAsGif(new File("../../resulted_images/testSaved.gif").getAbsolutePath());
	    }else if(arg4FileType.equals("jpeg")){
	        fileSaver.saveAsJpeg(new File("../../resulted_images/testSaved.jpeg").getAbsolutePath());
	    }else if(arg4FileType.equals("text")){
	        fileSaver.saveAsText(new File("../../resulted_images/testSaved.text").getAbsolutePath());
	    }else if(arg4FileType.equals("lut")){
	        fileSaver.saveAsLut(new File("../../resulted_images/testSaved.lut").getAbsolutePath());
	    }else if(arg4FileType.equals("raw")){
	        fileSaver.saveAsRaw(new File("../../resulted_images/testSaved.raw").getAbsolutePath());
	    }else if(arg4FileType.equals("zip")){
	        fileSaver.saveAsZip(new File("../../resulted_images/testSaved.zip").getAbsolutePath());
	    }else if(arg4FileType.equals("bmp")){
	        fileSaver.saveAsBmp(new File("../../resulted_images/testSaved.bmp").getAbsolutePath());
	    }else if(arg4FileType.equals("png")){
	        fileSaver.saveAsPng(new File("../../resulted_images/testSaved.png").getAbsolutePath());
	    }else if(arg4FileType.equals("pgm")){
	        fileSaver.saveAsPgm(new File("../../resulted_images/testSaved.pgm").getAbsolutePath());
	    }else if(arg4FileType.equals("fits")){
	        fileSaver.saveAsFits(new File("../../resulted_images/testSaved.fits").getAbsolutePath());
	    }else
	    {
	    	// An unknown type still writes a TIFF before the message shows.
	    	fileSaver.saveAsTiff(new File("../../resulted_images/testSaved.tif").getAbsolutePath());
	    	IJ.showMessage("It seems not right format of file selected!");
	    }

    }
    
    /** Main method for debugging.
    *
    * For debugging, it is convenient to have a method that starts ImageJ, loads an
    * image and calls the plugin, e.g. after setting breakpoints.
    *
    * @param args unused
    */
   public static void main(String[] args) {
       // start ImageJ
       new ImageJ();

       // open a sample image
       File f = new File("../../samples_images/Fruit Color.tif");
       Opener o =new Opener(); 
       ImagePlus image = o.openImage(f.getAbsolutePath());
       // Showing the image makes it the current image that runPlugIn passes to setup.
       image.show();
       // run the plugin
       IJ.runPlugIn("filestream.FileWriter", "tif");
   }
    
}
