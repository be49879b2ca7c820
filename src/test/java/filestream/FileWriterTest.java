package filestream;

import static org.junit.Assert.*;

import ij.ImagePlus;
import ij.io.Opener;

import java.io.File;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The start opens ImageJ's window, after which an unknown format's message would wait for a click: it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FileWriterTest {

	static ImagePlus sample() {
		return new Opener().openImage(new File("../../samples_images/Fruit Color.tif").getAbsolutePath());
	}

	/** The output file for this ending, deleted so that a test sees only what it writes. */
	static File fresh(String ext) {
		File saved = new File("../../resulted_images/testSaved." + ext);
		saved.delete();
		return saved;
	}

	static void save(String format, String ext, ImagePlus imp) {
		File saved = fresh(ext);
		FileWriter writer = new FileWriter();
		writer.setup(format, imp);
		writer.run(imp.getProcessor());
		assertTrue(format, saved.length() > 0);
	}

	@Test
	public void everyFormatWritesItsFile() {
		// ImageJ saves a LUT or FITS only from 8-bit grey.
		ImagePlus grey = new ImagePlus("grey", sample().getProcessor().convertToByte(false));
		for (String format : "tif gif jpeg text lut raw zip bmp png pgm fits".split(" "))
			save(format, format, grey);
	}

	@Test
	public void unknownFormatWritesTiff() {
		save("TIF", "tif", sample());
	}

	@Test
	public void zStartSavesTheSampleAsTiff() {
		File saved = fresh("tif");
		FileWriter.main(new String[0]);
		assertArrayEquals((int[]) sample().getProcessor().getPixels(),
				(int[]) new Opener().openImage(saved.getAbsolutePath()).getProcessor().getPixels());
	}
}
