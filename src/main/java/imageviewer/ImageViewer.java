/*
 * Builds the main window of an image viewer with a two-level magnifying lens, zoom buttons and a
 * log of user actions. Opening an image, singly from the menu or by index from a batch list,
 * creates the left, right, lens, target and image panels around one Image and registers the frame
 * as mouse listener on the image panel. Menu items, the magnifier button and left presses then
 * step a lens level through off, level one and level two, while the zoom buttons halve or double a
 * scale factor. Most state lives in static fields, read back through the pass accessors, and each
 * action is appended as a timestamped line to a shared Vector. flush removes the panels and resets
 * that state before the next batch image.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The frame is its own listener for menu items, buttons, mouse, keys and scroll bars, so each
 * handler tells events apart by comparing the event source or the button pressed.
 */
public class ImageViewer extends JFrame implements ActionListener, MouseListener, MouseMotionListener,
        KeyListener, AdjustmentListener {

    /**
     * Runs only the field initializers, so menus and buttons exist but no title, menu bar, size or
     * listener is set up.
     */
    public ImageViewer() {

    }

    // this is ImageViewerClass Constructor
    public ImageViewer(String name) {

        super(name);
        // Closing the window ends the whole JVM, the same as the Exit item.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {

                System.exit(0);
            }
        });

        setMenuBar(menuBar);

        menuBar.add(fileMenu);
        menuBar.add(toolMenu);

        fileMenu.add(open);
        fileMenu.add(close);
        fileMenu.addSeparator();
        fileMenu.add(batch);
        fileMenu.addSeparator();
        fileMenu.add(exit);
        toolMenu.add(glass);
        toolMenu.add(xGlass);
        toolMenu.add(setGlass);
        toolMenu.addSeparator();
        toolMenu.add(setTarget);
        // Fills the screen width and all but 60 pixels of its height; with setResizable(false)
        // below, the frame keeps this size.
        setSize(new Dimension((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(),
            (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 60));
        setVisible(true);
        // The frame itself gets only mouse and key listeners here; motion events come from the
        // image panel once an image is opened.
        addMouseListener(this);
        addKeyListener(this);

        setResizable(false);
        open.addActionListener(this);
        close.addActionListener(this);
        batch.addActionListener(this);
        exit.addActionListener(this);
        glass.addActionListener(this);
        xGlass.addActionListener(this);
        setGlass.addActionListener(this);
        setTarget.addActionListener(this);
        // The three toolbar buttons get listeners now but are put on the content pane only when an
        // image is opened.
        bMag.addActionListener(this);
        zoomIn.addActionListener(this);
        zoomOut.addActionListener(this);
    }

    /**
     * One if-else chain handles every menu item and button, so only the first matching branch
     * runs; the zoom branch is reached only when no earlier branch matched and enableZoom is true.
     */
    public void actionPerformed(ActionEvent event) {

        if (event.getSource().equals(exit)) {
            System.exit(0); // if the user click 'Exit' menu, close window
        }
        // when the user click 'Open' menu, open OpenFile and select one image to be displayed
        else if (event.getSource().equals(open)) {
            // Reads the chosen image from the dialog; every panel built below receives this same
            // Image.
            OpenFile openFile = new OpenFile("Open");
            image = openFile.passImageFile();

            // Buttons sit 30 pixels square at x 100, 130 and 160 along the top edge.
            getContentPane().add(bMag);
            bMag.setSize(30, 30);
            bMag.setLocation(100, 0);
            getContentPane().add(zoomIn);
            zoomIn.setSize(30, 30);
            zoomIn.setLocation(130, 0);
            getContentPane().add(zoomOut);
            zoomOut.setSize(30, 30);
            zoomOut.setLocation(160, 0);

            leftPanel = new LeftPanel(image);
            leftPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
            getContentPane().add(leftPanel);
            setVisible(true);
            leftPanel.setVisible(true);

            rightPanel = new RightPanel(image);
            rightPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
            getContentPane().add(rightPanel);
            setVisible(true);
            rightPanel.setVisible(true);

            lens = new Lens(image);
            getContentPane().add(lens);
            setVisible(true);
            lens.setVisible(true);

            // The target panel is created but not added to the content pane here.
            targetPanel = new TargetPanel(image);

            imagePanel = new ImagePanel(image);

            imagePanel.setLayout(null);
            getContentPane().add(imagePanel);
            setVisible(true);
            imagePanel.setVisible(true);
            // Registering on the image panel makes press and motion coordinates relative to that
            // panel; it is the only motion source registered, and only after all other panels
            // exist, which the repaint calls in mouseMoved rely on.
            imagePanel.addMouseListener(this);
            imagePanel.addMouseMotionListener(this);

            bMag.repaint();
            repaint();
        } else if (event.getSource().equals(close) && imagePanel != null) {

            remove(imagePanel);
            imagePanel.removeAll();

            repaint();

            remove(leftPanel);
            leftPanel.removeAll();

            repaint();

            remove(rightPanel);
            rightPanel.removeAll();

            repaint();

            remove(lens);
            lens.removeAll();

            repaint();
        }

        else if (event.getSource().equals(batch)) {
            new OpenBatchFile("Open");

        } else if ((event.getSource().equals(glass) && imagePanel != null) ||
            (event.getSource().equals(bMag) && magButtonClick == 0)) {
            // Level one lens: width 256 at factor 0.25, reached from the Open Mag lens item at any
            // level or from the magnifier button while the lens is off.
            lensWidth = 256;
            lensMFactor = 0.25;

            // A fresh Lens is built only to call resetLensPara; it is not added to the window.
            Lens l = new Lens();
            l.resetLensPara();

            lensOpen = true;

            enableZoom = false;
            imagePanel.repaint();

            magButtonClick = 1;

            bMag.setBackground(Color.darkGray);
            bMag.repaint();

            // Adopts the chooser's log first if it is longer, so the new line is appended to the
            // fuller list.
            checkVector();
            // Each record is date, source, action, the press point divided by times and the new
            // lens level; with times 0.125 a press at x 100 is logged as 800.0.
            String currentAction = getDate() + " " + "mag_button level_one_lens " + mousePressedX / times + " " +

                mousePressedY / times + " " + 1;
            userAction.addElement(currentAction);
        }

        else if (event.getSource().equals(bMag) && magButtonClick == 1) {
            // Level two lens keeps width 256 but raises the factor to 1.0, and the button turns
            // red.
            lensWidth = 256;
            lensMFactor = 1.0;
            Lens l = new Lens();
            l.resetLensPara();

            lensOpen = true;

            enableZoom = false;
            imagePanel.repaint();

            magButtonClick = 2;

            bMag.setBackground(Color.red);
            bMag.repaint();

            checkVector();
            String currentAction = getDate() + " " + "mag_button level_two_lens " + mousePressedX / times + " " +
                mousePressedY / times + " " + 2;
            userAction.addElement(currentAction);
        }

        else if ((event.getSource().equals(xGlass) && imagePanel != null) ||
            (event.getSource().equals(bMag) && magButtonClick == 2)) {
            // Lens off: width 0 and zoom allowed again; reached by the Close Mag lens item or a
            // third button press, completing the 0, 1, 2, 0 cycle in magButtonClick.
            lensWidth = 0;
            lensMFactor = 1.0;

            Lens l = new Lens();
            l.resetLensPara();

            enableZoom = true;
            imagePanel.repaint();

            magButtonClick = 0;

            bMag.setBackground(Color.lightGray);
            bMag.repaint();

            lensOpen = false;
            checkVector();
            String currentAction = getDate() + " " + "mag_button close_lens " + mousePressedX / times + " " +
                mousePressedY / times + " " + 0;
            userAction.addElement(currentAction);

        }

        else if (event.getSource().equals(setGlass)) {
            LensParaInput lInput = new LensParaInput("Set lens property");
            lInput.setSize(300, 150);
            lInput.setLocation(200, 200);
            lInput.setVisible(true);
        } else if (event.getSource().equals(setTarget)) {
            ParaInput input = new ParaInput("Set target");
            input.setSize(500, 200);
            input.setLocation(200, 200);
            input.setVisible(true);
        }

        else if (enableZoom) {
            // Stored so passFrameWidth can report it; it also bounds zooming out.
            frameWidth = this.getWidth();

            // Zoom out halves times only while the frame is less than twice the scaled image
            // width; with a frame 1920 and image 4000 wide, at times 0.25 the ratio is 1.92 so it
            // drops to 0.125, where 3.84 blocks further zooming out.
            if (event.getSource().equals(zoomOut) && (frameWidth / (image.getWidth(this) * times)) < 2) {

                times = times / 2;

                // The shift below uses the image size the panel reports after resetSize.
                imagePanel.resetSize();

                repaint();

                panelX = imagePanel.getX();
                panelY = imagePanel.getY();

                // Moves the panel right and down by half the image width and height it now
                // reports.
                newX = panelX + (int) (imagePanel.passImageWidth() * 0.5);

                newY = panelY + (int) (imagePanel.passImageHeight() * 0.5);

                imagePanel.setLocation(newX, newY);

                repaint();
            } else if (event.getSource().equals(zoomIn)) {
                // Zoom in doubles times but undoes it if the result reaches 1.5, so from 0.125 the
                // steps are 0.25, 0.5, 1.0, and a further press leaves 1.0.
                times = times * 2;

                if (times < 1.5) {
                    imagePanel.resetSize();

                    repaint();

                    panelX = imagePanel.getX();
                    panelY = imagePanel.getY();

                    // Moves the panel left and up by a quarter of its reported image size.
                    newX = panelX - (int) (imagePanel.passImageWidth() * 0.25);

                    newY = panelY - (int) (imagePanel.passImageHeight() * 0.25);

                    imagePanel.setLocation(newX, newY);

                    repaint();
                } else
                    times = times / 2;
            }

        }

    }

    /**
     * A press over the image panel either picks a target with the right button or steps the lens
     * level as the magnifier button does, with the lens moved to the press point.
     */
    public void mousePressed(MouseEvent e) {

        // Stored before branching so the logged record and passMousePressedX both use this press.
        mousePressedX = e.getX();
        mousePressedY = e.getY();

        // isMetaDown is false for a right press on this JDK, so the button itself is tested.
        boolean rightClick = SwingUtilities.isRightMouseButton(e);
        boolean mouseEnterPanel = imagePanel != null && imagePanel.passMouseEnterPanel();

        if (rightClick && mouseEnterPanel) {
            // Picking a target opens the chooser and always switches the lens off, so the logged
            // level is 0.
            UserChoice uc = new UserChoice("The target you've chosen");
            uc.setSize(300, 300);
            uc.setLocation(300, 300);
            uc.setVisible(true);

            lensWidth = 0;
            lensMFactor = 1.0;

            Lens l = new Lens();
            l.resetLensPara();

            enableZoom = true;
            magButtonClick = 0;
            bMag.setBackground(Color.lightGray);
            bMag.repaint();
            lensOpen = false;

            rightPanel.repaint();
            imagePanel.repaint();

            checkVector();
            // Unlike the lens records, this logs the last moved position, not the press point.
            String currentAction = getDate() + " " + "but2 pick_target " + mouseMovedX / times + " " + mouseMovedY /
                times + " " + magButtonClick;
            userAction.addElement(currentAction);
        } else if (!rightClick && mouseEnterPanel && magButtonClick == 0) {

            lensWidth = 256;
            lensMFactor = 0.25;

            Lens l = new Lens();
            l.resetLensPara();

            lensOpen = true;

            enableZoom = false;
            imagePanel.repaint();

            magButtonClick = 1;

            bMag.setBackground(Color.darkGray);
            bMag.repaint();

            // Copying the press into the moved position lets resetLocation place the lens at the
            // click rather than at the last hover point.
            mouseMovedX = e.getX();
            mouseMovedY = e.getY();

            lens.resetLocation();
            checkVector();
            String currentAction = getDate() + " " + "but1 level_one_lens " + mousePressedX / times + " " +
                mousePressedY / times + " " + 1;
            userAction.addElement(currentAction);
        }

        else if (!rightClick && mouseEnterPanel && magButtonClick == 1) {
            lensWidth = 256;
            lensMFactor = 1.0;

            Lens l = new Lens();
            l.resetLensPara();
            lensOpen = true;

            enableZoom = false;
            imagePanel.repaint();

            magButtonClick = 2;

            bMag.setBackground(Color.red);
            bMag.repaint();

            mouseMovedX = e.getX();
            mouseMovedY = e.getY();

            lens.resetLocation();
            this.repaint();
            checkVector();
            String currentAction = getDate() + " " + "but1 level_two_lens " + mousePressedX / times +
                " " + mousePressedY / times + " " + 2;
            userAction.addElement(currentAction);
        }

        else if (!rightClick && mouseEnterPanel && magButtonClick == 2) {
            lensWidth = 0;
            lensMFactor = 1.0;

            Lens l = new Lens();
            l.resetLensPara();

            enableZoom = true;

            magButtonClick = 0;

            bMag.setBackground(Color.lightGray);
            bMag.repaint();

            mouseMovedX = e.getX();
            mouseMovedY = e.getY();

            lens.resetLocation();

            lensOpen = false;

            checkVector();
            String currentAction = getDate() + " " + "but1 close_lens " + mousePressedX / times +
                " " + mousePressedY / times + " " + 0;
            userAction.addElement(currentAction);

        }
    }

    /**
     * Middle-button clicks open the chooser and log a pick without changing the lens level.
     */
    public void mouseClicked(MouseEvent e) {
        // modifiers with the CTRL bit taken off, compared against mouse button 2
        int modifiers = e.getModifiers() & ~InputEvent.CTRL_MASK;

        // Equality needs exactly the button 2 bit once Ctrl is dropped, so a click with Shift held
        // does not match.
        if (modifiers == InputEvent.BUTTON2_MASK && imagePanel != null) {

            UserChoice uc = new UserChoice("The target you've chosen");
            uc.setSize(300, 300);
            uc.setLocation(300, 300);
            uc.setVisible(true);

            checkVector();
            String currentAction = getDate() + " " + "but2 pick_target " + mouseMovedX / times + " " + mouseMovedY /
                times + " " + magButtonClick;
            userAction.addElement(currentAction);
        }

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    /**
     * Current display scale; 0.125 at start and after flush.
     */
    public double passTimesValue() {
        return times;
    }

    /**
     * Reads the panel's live position, unlike passImagePanelX, which returns the offset newX
     * computed by the last zoom step.
     */
    public double passNewX() {
        return imagePanel.getX();
    }

    public double passNewY() {
        return imagePanel.getY();
    }

    public Image passImage() {
        return image;
    }

    /**
     * Dragging moves the lens with the pointer and records the drag point, which passMouseDraggedX
     * turns into an offset from the press.
     */
    public void mouseDragged(MouseEvent e) {

        mouseDraggedX = e.getX();
        mouseDraggedY = e.getY();

        mouseMovedX = mouseDraggedX;
        mouseMovedY = mouseDraggedY;

        lens.resetLocation();
    }

    /**
     * Each move repaints the side panels and buttons; while the lens is open it also moves the
     * lens and logs a move record once the pointer has gone more than 40 pixels on either axis
     * from the last anchor.
     */
    public void mouseMoved(MouseEvent e) {
        mouseMovedX = e.getX();
        mouseMovedY = e.getY();

        leftPanel.repaint();
        rightPanel.repaint();
        targetPanel.repaint();
        bMag.repaint();
        zoomIn.repaint();
        zoomOut.repaint();

        if (lensOpen == true) {
            lens.resetLocation();
            this.repaint();
            // The anchor is set only on the first move with the lens open; mouseMoveStart stays
            // true afterwards, flush included, so later anchors are the last logged points.
            if (!mouseMoveStart) {
                mouseMoveStartX = mouseMovedX;
                mouseMoveStartY = mouseMovedY;
            }

            mouseMoveStart = true;

            mouseMoveEndX = mouseMovedX;
            mouseMoveEndY = mouseMovedY;

            // With anchor (100,100) and pointer (141,100), 41 exceeds 40, so a record is written
            // and (141,100) becomes the anchor.
            if (Math.abs(mouseMoveEndX - mouseMoveStartX) > 40 || Math.abs(mouseMoveEndY - mouseMoveStartY) > 40) {

                checkVector();
                String currentAction = getDate() + " " + "no_button mouse_moved_to " + mouseMoveEndX / times + " " +
                    mouseMoveEndY / times + " " + magButtonClick;
                userAction.addElement(currentAction);

                mouseMoveStartX = mouseMovedX;
                mouseMoveStartY = mouseMovedY;
            }

        }

    }

    public int passMousePressedX() {
        return mousePressedX;
    }
    public int passMousePressedY() {
        return mousePressedY;
    }

    public int passMouseX() {
        return mouseMovedX;
    }
    public int passMouseY() {
        return mouseMovedY;
    }
    /**
     * Horizontal drag distance from the press; negative when dragged left.
     */
    public int passMouseDraggedX() {
        return mouseDraggedX - mousePressedX;

    }
    public int passMouseDraggedY() {
        return mouseDraggedY - mousePressedY;
    }
    public int passImagePanelX() {
        return newX;
    }
    public int passImagePanelY() {
        return newY;
    }
    public RightPanel passRightPanel() {
        return rightPanel;
    }
    public LeftPanel passLeftPanel() {
        return leftPanel;
    }
    public Lens passLens() {
        return lens;
    }
    /**
     * Returns the width stored by the last zoom action or typed key, unlike passFrameHeight, which
     * reads the size live.
     */
    public double passFrameWidth() {
        return frameWidth;
    }
    public double passFrameHeight() {
        return this.getSize().getHeight();
    }

    public ImagePanel passImagePanel() {
        return imagePanel;
    }

    /**
     * Space or F1 opens the target chooser once an image is loaded; unlike the mouse picks,
     * nothing is logged.
     */
    public void keyPressed(KeyEvent e) {

        int keyCode = e.getKeyCode();
        if ((keyCode == KeyEvent.VK_SPACE || keyCode == KeyEvent.VK_F1) && imagePanel != null) {

            UserChoice uc = new UserChoice("The target you've chosen");
            uc.setSize(300, 300);
            uc.setLocation(300, 300);
            uc.setVisible(true);
        }

    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * The frame size is refreshed on every typed character: 's' opens target selection, 'p' prints
     * the image panel's x position, and anything else beeps.
     */
    public void keyTyped(KeyEvent e) {

        char key = e.getKeyChar(); // get key char

        frameWidth = this.getSize().getWidth();
        frameHeight = this.getSize().getHeight();

        if (key == 's') // if 's' is typed, a target selection window pops up

        {
            SelectTarget st = new SelectTarget("Select target");
            st.setSize(500, 200);
            st.setLocation(200, 200);
            st.setVisible(true);
        } else {
            if (key == 'p') {
                System.out.println(imagePanel.getLocation().x);
            } else
            // if other letter is typed, a beep sound would be messaged and the
                // typed letter would be invalid
                Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * Saves up to two snapshots of scale and panel offset in slots 0 and 1; further calls only
     * beep until flush sets bufferCount back to 0.
     */
    public static void BufferStep() {

        if (bufferCount < 2) {
            timesBuffer[bufferCount] = times;
            newXBuffer[bufferCount] = newX;
            newYBuffer[bufferCount] = newY;
            bufferCount++;
        } else
            Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Scroll bar changes only repaint the image panel.
     */
    public void adjustmentValueChanged(AdjustmentEvent ae) {

        imagePanel.repaint();
    }

    public boolean passRubberBandState() {
        return rubberBandActive;
    }

    public int passLensWidth() {
        return lensWidth;
    }

    /**
     * Shows the batch image at index i, passing its listed x and y to the right panel, then
     * advances i so the next call shows the next entry.
     */
    public void displayBatchImage() {

        // The batch lists are read afresh on each call, and the returned arrays replace the
        // 500-slot ones from the fields.
        OpenBatchFile obf = new OpenBatchFile();

        filePath = obf.passFilePath();
        xLoc = obf.passXLoc();
        yLoc = obf.passYLoc();

        image = obf.passImageFile(i);

        getContentPane().add(bMag);
        bMag.setSize(30, 30);
        bMag.setLocation(100, 0);
        getContentPane().add(zoomIn);
        zoomIn.setSize(30, 30);
        zoomIn.setLocation(130, 0);
        getContentPane().add(zoomOut);
        zoomOut.setSize(30, 30);
        zoomOut.setLocation(160, 0);

        leftPanel = new LeftPanel(image);
        leftPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
        getContentPane().add(leftPanel);
        setVisible(true);
        leftPanel.setVisible(true);

        rightPanel = new RightPanel(image, xLoc[i], yLoc[i]);
        rightPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
        getContentPane().add(rightPanel);
        setVisible(true);
        rightPanel.setVisible(true);

        lens = new Lens(image);
        getContentPane().add(lens);
        setVisible(true);
        lens.setVisible(true);

        targetPanel = new TargetPanel(image);

        imagePanel = new ImagePanel(image);

        imagePanel.setLayout(null);
        getContentPane().add(imagePanel);
        setVisible(true);
        imagePanel.setVisible(true);
        imagePanel.addMouseListener(this);
        imagePanel.addMouseMotionListener(this);

        bMag.repaint();
        repaint();

        // Incremented only after the panels have used index i; flush leaves i alone, so the batch
        // position carries over between images.
        i++;

        // Both windows are sized like the main frame, and the load message is shown last.
        ReadyCheck rc = new ReadyCheck("ReadyCheck");
        rc.setSize(new Dimension((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(),
            (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 60));

        rc.setVisible(true);

        LoadMessage lm = new LoadMessage("Image Loading");
        lm.setSize(new Dimension((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(),
            (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 60));
        lm.setVisible(true);

    }

    /**
     * Removes all five panels and returns the static state to its starting values ready for the
     * next batch image; imagePanel must still be set, since setStartValue is called on it after
     * removal.
     */
    public void flush() {

        remove(imagePanel);
        imagePanel.removeAll();

        repaint();

        remove(leftPanel);
        leftPanel.removeAll();

        repaint();

        remove(rightPanel);
        rightPanel.removeAll();

        repaint();

        remove(lens);
        lens.removeAll();

        repaint();

        remove(targetPanel);
        targetPanel.removeAll();
        repaint();

        mousePressedX = 0;
        mousePressedY = 0;
        mouseDraggedX = 0;
        mouseDraggedY = 0;
        mouseMovedX = 0;
        mouseMovedY = 0;
        mouseReleased = false;
        mouseReleasedX = 0;
        mouseReleasedY = 0;
        mouseDraggedDistanceX = 0;
        mouseDraggedDistanceY = 0;

        panelX = 0;
        panelY = 0;
        // Matches the field initializers, so zoom restarts at 0.125 with the lens off.
        times = 0.125;
        zoomPanelX = 0;
        zoomPanelY = 0;

        lensOpen = false;
        enableZoom = true;

        count = 0;

        rubberBandActive = false;

        magButtonClick = 0;

        lensWidth = 256;

        lensMFactor = 1.0;

        locationTimes = 0;

        for (int n = 0; n < 2; n++) {
            newXBuffer[n] = 0;
            newYBuffer[n] = 0;
            timesBuffer[n] = 0;
        }

        bufferCount = 0;

        // Panel offset goes back to its initial 200, 0.
        newX = 200;
        newY = 0;

        imagePanel.setStartValue();

        // Clears the shared log in place, so any holder of the same Vector sees it empty.
        userAction.clear();
        magButtonClick = 0;
        bMag.setBackground(Color.lightGray);
        bMag.repaint();
    }

    public int passCurrentImageNumber() {
        return i;
    }

    public double passLensMFactor() {
        return lensMFactor;
    }

    /**
     * Formats the current moment as year-month-day and 24-hour time in the default time zone, with
     * a new formatter on each call.
     */
    public static String getDate() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getDefault());

        String date = sdf.format(cal.getTime());

        return date;

    }

    /**
     * Returns the live log, not a copy, so callers see later appends.
     */
    public static Vector passUserAction() {
        return userAction;
    }

    /**
     * Swaps in the UserChoice log when it holds more entries, so records added by the chooser are
     * kept; the swap shares that Vector rather than copying it.
     */
    public void checkVector() {
        if (userAction.size() < uc.passUserAction().size()) {
            userAction = uc.passUserAction();
        }
    }

    //Menus
    private Menu fileMenu = new Menu("File");
    private Menu toolMenu = new Menu("Tool");

    //MenuItems
    private MenuItem open = new MenuItem("Open image file", new MenuShortcut(kControlO));
    private MenuItem close = new MenuItem("Close image file");

    private MenuItem batch = new MenuItem("Open batch file");

    private MenuItem exit = new MenuItem("Exit", new MenuShortcut(kControlX));

    private MenuItem glass = new MenuItem("Open Mag lens");
    private MenuItem xGlass = new MenuItem("Close Mag lens");

    private MenuItem setGlass = new MenuItem("Set lens property");

    private MenuItem setTarget = new MenuItem("Set target");
    //MenuBar
    private MenuBar menuBar = new MenuBar();

    /**
     * Static, so the image and panels are shared by every ImageViewer instance and by the static
     * methods.
     */
    private static Image image;
    private static ImagePanel imagePanel;
    private static LeftPanel leftPanel;
    private static RightPanel rightPanel;

    private static double frameWidth;
    private static double frameHeight;

    private static int mousePressedX;
    private static int mousePressedY;

    private static int mouseDraggedX;
    private static int mouseDraggedY;

    private static int mouseMovedX;
    private static int mouseMovedY;

    private static boolean mouseReleased = false;
    private static int mouseReleasedX;
    private static int mouseReleasedY;

    private static int mouseDraggedDistanceX;
    private static int mouseDraggedDistanceY;

    private int panelX = 0;
    private int panelY = 0;

    /**
     * Display scale applied to the image; zoom in caps it at 1.0, and each zoom step halves or
     * doubles it.
     */
    private static double times = 0.125;

    private static double zoomPanelX = 0;
    private static double zoomPanelY = 0;

    /**
     * Key codes of the letters O and X, used for the menu shortcuts.
     */
    private static final int kControlO = KeyEvent.VK_O;
    private static final int kControlX = KeyEvent.VK_X;

    private static boolean lensOpen = false;
    private static boolean enableZoom = true;
    private static Lens lens;

    private static int count = 0;
    private static JScrollPane scrollPane = new JScrollPane();
    private static JPanel jPanel;

    /**
     * Panel offset from the last zoom step, reported by passImagePanelX and passImagePanelY.
     */
    private static int newX = 200;
    private static int newY = 0;

    private static boolean rubberBandActive = false;
    /**
     * Lens level: 0 off, 1 at factor 0.25, 2 at factor 1.0; each magnifier button press or left
     * press over the image advances it.
     */
    private static int magButtonClick = 0;

    /**
     * Icons load from file paths relative to the working directory; a missing file gives a button
     * with no picture rather than an error.
     */
    ImageIcon magButtonIcon = new ImageIcon("mag.gif");
    ImageIcon zoomInIcon = new ImageIcon("ZoomIn.gif");
    ImageIcon zoomOutIcon = new ImageIcon("ZoomOut.gif");

    private JButton bMag = new JButton(magButtonIcon);
    private JButton zoomIn = new JButton(zoomInIcon);
    private JButton zoomOut = new JButton(zoomOutIcon);

    /**
     * Width 0 marks the lens as closed.
     */
    private static int lensWidth = 256;
    private static double lensMFactor = 1.0;

    private static TargetPanel targetPanel;

    private static double locationTimes = 0;

    /**
     * Snapshot slots filled by BufferStep and cleared by flush.
     */
    private static int[] newXBuffer = new int[2];
    private static int[] newYBuffer = new int[2];

    private static double[] timesBuffer = new double[2];

    private static int bufferCount = 0;

    /**
     * Index of the next batch image to show.
     */
    private static int i = 0;

    private static String[] filePath = new String[500];

    private static int[] xLoc = new int[500];
    private static int[] yLoc = new int[500];

    /**
     * Timestamped action records shared by the handlers and exposed through passUserAction.
     */
    private static Vector userAction = new Vector();

    /**
     * Created at class load; checkVector compares the log against its list.
     */
    private static UserChoice uc = new UserChoice();

    /**
     * Anchor and latest point for movement logging in mouseMoved.
     */
    private static int mouseMoveStartX;
    private static int mouseMoveStartY;

    private static int mouseMoveEndX;
    private static int mouseMoveEndY;

    private static boolean mouseMoveStart = false;
} // end of ImageViewerClass
