/*
 * Draws a magnified square of the image under the mouse and moves itself to follow the mouse.
 * resetLensPara sets the shared lens size and magnification. paintComponent reads the mouse
 * position and display scale from an ImageViewer, then copies a source square of side
 * 2*width/mFactor into a width-by-width square. resetLocation places the panel so the square is
 * centred on the mouse but kept inside the displayed picture. All sizes sit in static fields, so
 * every Lens instance shares them, and resetLocation relies on the image size saved by the latest
 * paint.
 */
package imageviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

public class Lens extends JPanel
{
	Image image;
	/**
	 * Image size in pixels, saved on each paint; it stays zero until the first paint, and
	 * resetLocation's clamping uses it.
	 */
	private static int imageWidth;
	private static int imageHeight;

	int mouseLocationX;
	int mouseLocationY;

	/**
	 * Side of the lens square on screen; while it is 0 the destination square is empty, so nothing
	 * is drawn.
	 */
	private static int width = 0;
	/**
	 * The source square has side 2*width/mFactor, so the magnification is mFactor/2; the default 3
	 * gives 1.5 times.
	 */
	private static double mFactor = 3;

	private static int lensLocationX;
	private static int lensLocationY;

	public Lens()
	{

	}


	public Lens(Image image)
	{

		this.image = image;
		// The lens draws only its square and no background, so the panels under it must show.
		setOpaque(false);

	}
	/**
	 * Later checks override earlier ones: ImageViewer values come first, then LensParaInput values
	 * if positive, and a zero ImageViewer width finally forces the width back to 0 whatever
	 * LensParaInput gave. A value of zero or below leaves the previous setting, which persists in
	 * the static fields.
	 */
	public void resetLensPara()
	{
		LensParaInput lpi = new LensParaInput();
		ImageViewer iv = new ImageViewer();

		if (iv.passLensWidth() > 0)
		{
			width = iv.passLensWidth();
		}
		if (iv.passLensMFactor() > 0)
		{
			// One is added to the entered factor, so an entry of 3 gives mFactor 4, a source side
			// of width/2 and a magnification of 2.
			mFactor = iv.passLensMFactor() + 1;
		}
		if (lpi.passLensWidth() > 0)
		{
			width = lpi.passLensWidth();
		}
		if (lpi.passLensMagFactor() > 0)
		{
			mFactor = lpi.passLensMagFactor() + 1;
		}
		if (iv.passLensWidth() == 0)
		{
			width = 0;
		}
	}
	public void paintComponent(Graphics g)
	{
		ImageViewer iv = new ImageViewer();
		mouseLocationX = iv.passMouseX();
		mouseLocationY = iv.passMouseY();
		// Mouse coordinates are in displayed pixels; dividing by times maps them to image pixels,
		// so x 300 at times 1.5 is image column 200.
		double times = iv.passTimesValue();
		imageWidth = image.getWidth(this);
		imageHeight = image.getHeight(this);


		System.out.println("mouselocation: " + mouseLocationX);
		System.out.println("imagewidth: " + imageWidth);

		Graphics2D g2 = (Graphics2D) g;

		// Branches are tried in order, so the corner cases must come before the edge cases that
		// would also match them. Each branch keeps the source square inside the image by pinning
		// it to the edge it would cross; this one is the bottom-left corner.
		if ((((mouseLocationX/times) - (width/mFactor)) <= 0)&&
				 (((mouseLocationY/times) + (width/mFactor)) > imageHeight))
		{
		   g2.drawImage(image, 0, 0, width, width, 0, (int) (imageHeight-(width/mFactor*2)), (int) (width/mFactor*2), imageHeight, this);
	    }
		else if ((((mouseLocationX/times) + (width/mFactor)) > imageWidth)&&
		   (((mouseLocationY/times) + (width/mFactor)) > imageHeight))
		{
		// Bottom-right corner: the source square ends at the image's full width and height.
		g2.drawImage(image, 0, 0, width, width, (int) (imageWidth- (width/mFactor*2)), (int) (imageHeight-(width/mFactor*2)), imageWidth, imageHeight, this);
		}
		else if ((((mouseLocationX/times) + (width/mFactor)) > imageWidth)&&(
				((mouseLocationY/times) - (width/mFactor))<= 0))
		{
		      g2.drawImage(image, 0, 0, width, width, (int) (imageWidth- (width/mFactor*2)), 0, imageWidth, (int) (width/mFactor*2), this);
        }
		else if (((mouseLocationX/times) + (width/mFactor)) <= imageWidth &&
				 (((mouseLocationY/times) + (width/mFactor)) > imageHeight))
		{
		      // Bottom edge only: x follows the mouse, while y is pinned so the square ends at the
		      // last row.
		      g2.drawImage(image, 0, 0, width, width, (int) (mouseLocationX/times - (width/mFactor)), (int) (imageHeight-(width/mFactor*2)), (int) (mouseLocationX/times + (width/mFactor)), imageHeight, this);
		}
		else if (((mouseLocationX/times) + (width/mFactor)) > imageWidth &&
				 (((mouseLocationY/times) + (width/mFactor))<= imageHeight))
		{

			g2.drawImage(image, 0, 0, width, width, (int) (imageWidth- (width/mFactor*2)), (int)(mouseLocationY/times - (width/mFactor)), imageWidth, (int) (mouseLocationY/times + (width/mFactor)), this);
		}
		// top-left corner
		else if (((mouseLocationX/times - (width/mFactor)) <= 0) && (mouseLocationY/times - (width/mFactor)) <= 0)
		{
			g2.drawImage(image, 0, 0, width, width, 0, 0, (int)  (width/mFactor*2), (int)  (width/mFactor*2), this);
		}
		// inside
		else if (((mouseLocationX/times) - (width/mFactor)) > 0 && (mouseLocationY/times - (width/mFactor)) > 0)
		{
			// Away from every edge the square is centred on the mouse; with width 200, mFactor 3
			// and the mouse at image point (200,100), it copies columns 133 to 266 and rows 33 to
			// 166 into the 200-by-200 panel.
			g2.drawImage(image, 0, 0, width, width, (int) (mouseLocationX/times - (width/mFactor)), (int) (mouseLocationY/times - (width/mFactor)), (int) (mouseLocationX/times + (width/mFactor)), (int) (mouseLocationY/times + (width/mFactor)), this);
		}
		// left
		else if ((((mouseLocationX/times) - (width/mFactor))<= 0) && (mouseLocationY/times - (width/mFactor)) >0 )
		{
			g2.drawImage(image, 0, 0, width, width, 0, (int) (mouseLocationY/times - (width/mFactor)), (int) (width/mFactor*2), (int) (mouseLocationY/times + (width/mFactor)), this);
		}
		else if (((mouseLocationX/times) - (width/mFactor)) > 0 && ((mouseLocationY/times - (width/mFactor)) <= 0))
		{
			g2.drawImage(image, 0, 0, width, width, (int) (mouseLocationX/times - (width/mFactor)), 0, (int) (mouseLocationX/times + (width/mFactor)), (int) (width/mFactor*2), this);
		}
	}

	/**
	 * Call only after a paint has stored the image size, since the clamps below use it; before
	 * that the bounds are zero.
	 */
	public void resetLocation()
	{
		ImageViewer iv = new ImageViewer();
		mouseLocationX = iv.passMouseX();
		mouseLocationY = iv.passMouseY();
		int newX = iv.passImagePanelX();
        int newY = iv.passImagePanelY();
		double times = iv.passTimesValue();


		// Centres the square on the mouse in the parent's coordinates by adding the image panel's
		// offset; mouse (50,40), panel at (200,0) and width 200 give x 150, which the next check
		// raises to 200.
		lensLocationX = (mouseLocationX + newX) - (width/2);
		lensLocationY  = (mouseLocationY + newY) - (width/2);

		// keep the lens inside the borders of the picture
		if (lensLocationX < newX)
		{
			lensLocationX = newX;
	    }
		// The displayed image spans imageWidth*times pixels, so the right bound is the panel's x
		// plus that span, and the lens is pushed back by its own width.
		if (lensLocationX + width > ((newX + (imageWidth*times))))
		{
			lensLocationX = (int) (newX + (imageWidth*times) - width);
	    }
		if (lensLocationY < newY)
		{
			lensLocationY = newY;
	    }
		if (lensLocationY + width > ((newY + (imageHeight*times))))
		{
			lensLocationY = (int) (newY + (imageHeight*times) - width);
	    }

		setLocation(lensLocationX, lensLocationY);

	}



}
