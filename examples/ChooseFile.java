import java.io.File;

import filestream.FileStream;
import filestream.OpenFileFilter;

/** Opens the chooser at samples_images; any argument returns the folder shown instead of the file. */
public class ChooseFile {
	public static void main(String[] args) {
		FileStream fileStream = new FileStream();
		fileStream.isDirectory = args.length > 0;
		File chosen = fileStream.chooseFile("samples_images", "Choose an image", new OpenFileFilter[] {
				new OpenFileFilter("tif", "TIFF images (*.tif)"), new OpenFileFilter("png", "PNG images (*.png)") });
		System.out.println("chosen=" + chosen + " isOPEN_FILE_OK=" + fileStream.isOPEN_FILE_OK
				+ " isCANCEL_OPTION=" + fileStream.isCANCEL_OPTION);
		fileStream.dispose();
	}
}
