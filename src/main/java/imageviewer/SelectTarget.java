/*
 * Builds a window with fields for the target centre x and y. Pressing OK parses both, builds a
 * RightPanel from the viewer's current image and those values, repaints the viewer's right panel
 * if it exists, and disposes the window. The RightPanel made here is not kept. TargetTest reads
 * the new centre from the viewer's own right panel, so the values reach it through state the two
 * share.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Sets the target by its centre in image pixels; the target keeps its width and height.
 */
public class SelectTarget extends JFrame implements ActionListener
{

	public SelectTarget(String name)
	{
		super(name);

		upper.setLayout(new GridLayout(2, 2));
		upper.add(new JLabel("Target centre x:"));
		upper.add(xField);
		upper.add(new JLabel("Target centre y:"));
		upper.add(yField);

		JPanel bottom = new JPanel();
		bottom.setLayout(new FlowLayout());
		bottom.add(bOK);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(upper, BorderLayout.NORTH);
		getContentPane().add(bottom, BorderLayout.CENTER);

		bOK.addActionListener(this);
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource().equals(bOK))
		{
			ImageViewer iv = new RunMain().passFrame();
			// Both fields are parsed before the RightPanel is made, so a non-number throws
			// NumberFormatException and the window stays open.
			new RightPanel(iv.passImage(), Integer.parseInt(xField.getText().trim()),
					Integer.parseInt(yField.getText().trim()));
			// Before any image is shown there is no right panel to repaint.
			if (iv.passRightPanel() != null)
			{
				iv.passRightPanel().repaint();
			}
			dispose();
		}
	}

	private JPanel upper = new JPanel();
	private JTextField xField = new JTextField(8);
	private JTextField yField = new JTextField(8);
	private JButton bOK = new JButton("OK");

}
