package imageviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program through RunMain and drives it on the event thread with the
 * events a person's mouse, keys and menus give.
 */
class Viewer
{
	/**
	 * Writes a 4000 by 3000 grey image with a red 160-pixel square centred on the target. Paths
	 * start with the 11 characters "test-image/", which the log file name drops.
	 */
	static String image(String name, int targetX, int targetY) throws Exception
	{
		BufferedImage image = new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, 4000, 3000);
		g.setColor(Color.red);
		g.fillRect(targetX - 80, targetY - 80, 160, 160);
		new File("test-image").mkdirs();
		ImageIO.write(image, "png", new File("test-image/" + name));
		return "test-image/" + name;
	}

	/** Starts the program on a batch of one image a target, and presses Start. */
	static ImageViewer startBatch(String exp, String observer, int... targets) throws Exception
	{
		StringBuilder batch = new StringBuilder();
		for (int n = 0; n < targets.length; n += 2)
		{
			batch.append(image(exp + "-" + n + ".png", targets[n], targets[n + 1]) + " " + targets[n] + " "
					+ targets[n + 1] + "\n");
		}
		Files.write(new File("test-image/batch-" + exp + ".txt").toPath(), batch.toString().getBytes());
		RunMain.main(new String[] {"test-image/batch-" + exp + ".txt", exp, observer});
		pressStart();
		return new RunMain().passFrame();
	}

	static void pressStart() throws Exception
	{
		click(button(window("ReadyCheck"), "Start"));
	}

	/** Runs on the event thread, then waits until the events it caused, paints too, are done. */
	static void edt(Runnable task) throws Exception
	{
		SwingUtilities.invokeAndWait(task);
		new Robot().waitForIdle();
	}

	static void click(AbstractButton button) throws Exception
	{
		edt(() -> button.doClick());
	}

	static void menu(String label) throws Exception
	{
		MenuItem item = menuItem(label);
		edt(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label)));
	}

	static MenuItem menuItem(String label)
	{
		java.awt.MenuBar bar = new RunMain().passFrame().getMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++)
		{
			for (int n = 0; n < bar.getMenu(m).getItemCount(); n++)
			{
				if (bar.getMenu(m).getItem(n).getLabel().equals(label))
				{
					return bar.getMenu(m).getItem(n);
				}
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	/** The showing modal dialog, waited for up to ten seconds. */
	static JDialog dialog() throws Exception
	{
		return (JDialog) shown(window -> window instanceof JDialog, "a dialog");
	}

	/** Types the values into the window's fields in order, then presses its OK. */
	static void type(Window window, String... values) throws Exception
	{
		java.util.List<JTextField> fields = all(window, JTextField.class);
		edt(() -> {
			for (int n = 0; n < values.length; n++)
			{
				fields.get(n).setText(values[n]);
			}
		});
		click(button(window, "OK"));
	}

	/** The pointer enters the image panel, moves to x, y in panel pixels and, with a button, presses it. */
	static void pointer(int x, int y, int button) throws Exception
	{
		ImagePanel panel = new RunMain().passFrame().passImagePanel();
		long now = System.currentTimeMillis();
		edt(() -> {
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_ENTERED, now, 0, x, y, 0, false));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, now, 0, x, y, 0, false));
			if (button != 0)
			{
				int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
				panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, now, mask, x, y, 1, false, button));
			}
		});
	}

	/** The showing window with this title, waited for up to ten seconds. */
	static Window window(String title) throws Exception
	{
		return shown(window -> window instanceof Frame && title.equals(((Frame) window).getTitle()), title);
	}

	private static Window shown(java.util.function.Predicate<Window> wanted, String what) throws Exception
	{
		for (int wait = 0; wait < 100; wait++)
		{
			for (Window window : Window.getWindows())
			{
				if (window.isShowing() && wanted.test(window))
				{
					return window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + what);
	}

	static AbstractButton button(Container container, String text)
	{
		for (AbstractButton button : all(container, AbstractButton.class))
		{
			if (text.equals(button.getText()))
			{
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static <T> java.util.List<T> all(Container container, Class<T> type)
	{
		java.util.List<T> found = new java.util.ArrayList<T>();
		for (Component c : container.getComponents())
		{
			if (type.isInstance(c))
			{
				found.add(type.cast(c));
			}
			if (c instanceof Container)
			{
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}
}
