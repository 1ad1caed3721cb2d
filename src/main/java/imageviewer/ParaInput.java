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
 * Sets the target by its top-left corner, width and height in image pixels. RightPanel turns the
 * corner into the centre that the right panel shows and UserChoice scores against.
 */
public class ParaInput extends JFrame implements ActionListener
{

	public ParaInput(String name)
	{
		super(name);

		upper.setLayout(new GridLayout(4, 2));
		upper.add(new JLabel("Target top-left x:"));
		upper.add(xField);
		upper.add(new JLabel("Target top-left y:"));
		upper.add(yField);
		upper.add(new JLabel("Target width:"));
		upper.add(widthField);
		upper.add(new JLabel("Target height:"));
		upper.add(heightField);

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
			new RightPanel(iv.passImage(), Integer.parseInt(xField.getText().trim()),
					Integer.parseInt(yField.getText().trim()), Integer.parseInt(widthField.getText().trim()),
					Integer.parseInt(heightField.getText().trim()));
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
	private JTextField widthField = new JTextField(8);
	private JTextField heightField = new JTextField(8);
	private JButton bOK = new JButton("OK");

}
