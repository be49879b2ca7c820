/*
 * Tests FileStream.chooseFile by running it on the Swing event thread while the test thread drives
 * its dialogs. choose starts the call, and onShowing polls open dialogs until the JFileChooser
 * shows, then does the same for the message pane that each call expects afterwards. The result
 * comes back through a FutureTask. The tests check the returned file and the outcome flags, and
 * the last test checks OpenFileFilter directly.
 */
package filestream;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FileStreamTest {

	/**
	 * Resolved against the working directory, two folders up, so the tests expect to run from a
	 * matching location.
	 */
	static final File samples = new File("../../samples_images").getAbsoluteFile();
	static final File sample = new File(samples, "Fruit Color.tif");
	/**
	 * Selecting the sample and then approving makes the chooser return as if a user had picked
	 * that file.
	 */
	static final Consumer<JFileChooser> approveSample = chooser -> {
		chooser.setSelectedFile(sample);
		chooser.approveSelection();
	};

	/**
	 * Runs chooseFile on the event thread, answers its dialog with the given action, closes the message after it.
	 * There the answer runs inside the dialog's modal loop: from another thread a dialog hidden this early can hang.
	 */
	static File choose(FileStream fileStream, Consumer<JFileChooser> answer) throws Exception {
		FutureTask<File> call = new FutureTask<>(() -> fileStream.chooseFile(samples.getPath(), "Open",
				new OpenFileFilter[] { new OpenFileFilter("tif", "TIFF") }));
		SwingUtilities.invokeLater(call);
		onShowing(JFileChooser.class, answer);
		onShowing(JOptionPane.class, pane -> pane.setValue(JOptionPane.OK_OPTION));
		return call.get(10, TimeUnit.SECONDS);
	}

	static <T extends Component> void onShowing(Class<T> type, Consumer<T> action) throws Exception {
		// Checks up to 500 times, 20 ms apart, which is about 10 seconds and the same as the wait
		// in choose.
		for (int i = 0; i < 500; i++, Thread.sleep(20))
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog)
					for (Component c : ((JDialog) w).getContentPane().getComponents())
						if (type.isInstance(c)) {
							// invokeAndWait holds the test thread until the action has run on the
							// event thread, so the next search starts after it.
							SwingUtilities.invokeAndWait(() -> action.accept(type.cast(c)));
							return;
						}
		fail("no " + type.getSimpleName() + " showing");
	}

	@Test
	public void choosingAFileReturnsIt() throws Exception {
		FileStream fileStream = new FileStream();
		File chosen = choose(fileStream, approveSample);
		assertEquals(sample.getCanonicalFile(), chosen.getCanonicalFile());
		assertTrue(fileStream.isOPEN_FILE_OK);
	}

	@Test
	public void cancelReturnsNullAndNoOutcomeCarriesIntoTheNextCall() throws Exception {
		FileStream fileStream = new FileStream();
		// Setting the flag first lets the assertFalse below show that the cancelled call cleared
		// it.
		fileStream.isOPEN_FILE_OK = true;
		assertNull(choose(fileStream, JFileChooser::cancelSelection));
		assertTrue(fileStream.isCANCEL_OPTION);
		assertFalse(fileStream.isOPEN_FILE_OK);
		// A second call after the cancel shows that isCANCEL_OPTION is reset rather than kept.
		choose(fileStream, approveSample);
		assertFalse(fileStream.isCANCEL_OPTION);
	}

	@Test
	public void withIsDirectoryTheFolderShownIsReturned() throws Exception {
		FileStream fileStream = new FileStream();
		// With isDirectory set, approving a file still gives back the folder, samples.
		fileStream.isDirectory = true;
		File chosen = choose(fileStream, approveSample);
		assertEquals(samples.getCanonicalFile(), chosen.getCanonicalFile());
	}

	@Test
	public void filterAcceptsItsEndingAndFolders() {
		OpenFileFilter filter = new OpenFileFilter("tif", "TIFF");
		assertTrue(filter.accept(sample));
		// The folder passes although its name does not end in tif, while image.png does not.
		assertTrue(filter.accept(samples));
		assertFalse(filter.accept(new File("image.png")));
	}
}
