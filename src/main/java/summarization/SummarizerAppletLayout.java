/*
 * Places the applet's widgets at fixed pixel positions chosen purely by their index in the
 * container, offset by the container insets. layoutContainer assigns each index from 0 to 52 its
 * own rectangle, reuses one slot for index 53 or index 52 depending on the exit-button flag, then
 * gives every visible component a bold 12-point Arial font. The preferred size is a fixed area
 * plus insets and the minimum is zero, so nothing scales with the container. The components must
 * be added in exactly the index order these rectangles assume, with 54 components when the exit
 * button is shown and 53 when it is not.
 */
package summarization;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;

/* ****************************************************************************
 *
 * Class       : SummarizerAppletLayout
 *
 * Description : Manage the layout of the Applet. All components of the applet
 *               that are made visible must subscribe to the
 *               SummarizerAppletLayout constructor in order to show in the
 *               correct order and position.
 *
 * ****************************************************************************
 */

class SummarizerAppletLayout implements LayoutManager
  {
    /**
     * When true, index 52 takes the slot at the end of the y 416 strip and index 53 is never
     * requested; when false, 52 goes to the y 40 row and 53 takes that slot.
     */
    boolean noExitButton;

    /*
     * Method       : SummarizerAppletLayout
     *
     * Description  : Constructor. Sets the only member variable to show if an
     *                Exit-button is shown.
     *
     * Parameters   : - noExitButton   boolean value (true/false) that contains
     *                                 the status of the exit-button to be
     *                                 included in the layout of the applet. If
     *                                 the exit button is not shown, this status
     *                                 should be set to true.
     */

    public SummarizerAppletLayout (boolean noExitButton)
      {
        this.noExitButton = noExitButton;
      } // END Constructor

    /**
     * Nothing is recorded because placement depends only on a component's index in the container,
     * never on a name or constraint.
     */
    public void addLayoutComponent (String comp, Component aComponent)
      {
      } // END addLayoutComponent

    public void removeLayoutComponent (Component aComponent)
      {
      } // END removeLayoutComponent

    /*
     * Method       : preferredLayoutSize
     *
     * Description  : The preferred (or 'ideal) size of the SummarizerApplet is
     *                set at 741x806 pixels.
     * ****************************************************************************
     */
    public Dimension preferredLayoutSize (Container aContainer)
      {
        // The fixed 741 by 806 area just covers the widest and lowest rectangles in
        // layoutContainer (right edge 736 for index 4, bottom edge 800 for index 8) plus the
        // 8-pixel offsets; with insets of 4 on every side the result is 749 by 814.
        Dimension appletSize = new Dimension (0, 0);
        Insets insets = aContainer.getInsets ();

        appletSize.width = 741 + insets.left + insets.right;
        appletSize.height = 806 + insets.top + insets.bottom;
        return appletSize;
      } // END preferredLayoutSize

    public Dimension minimumLayoutSize (Container aContainer)
      {
        // A zero minimum lets the container shrink freely; layoutContainer never rescales its
        // absolute coordinates, so a small container simply shows less.
        return new Dimension (0, 0);
      } // END minimumLayoutSize

    /*
     * Method       : layoutContainer
     *
     * Description  : Layout of the individual components of the applet. An error
     *                will be thrown once one of the necessary components will be
     *                missing. The components are currently placed in absolute
     *                pixels.
     */
    public void layoutContainer (Container aContainer)
      {
        // Last index handled by the font loop when the exit button is present; reduced to 52
        // further down when it is absent.
        int componentIndex = 53;

        // Every rectangle below is shifted by these insets so the coordinates stay relative to the
        // container's inner area.
        Insets insets = aContainer.getInsets ();

        // This is the only size check: a container holding some but fewer than 53 components, or
        // 54 with the exit button, fails at the first missing index.
        if (aContainer.getComponentCount () > 0 )
          {
            // The top row at y 8 is built from indices 0, 1, 5, 6, 10 and 39, left to right, so
            // index order does not follow screen order.
            Component aComponent = aContainer.getComponent (0);

            // An invisible component is skipped and keeps whatever bounds it had before; its slot
            // stays empty rather than being given to the next index.
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 8, insets.top + 8, 104, 24);
              } // END if()

            aComponent = aContainer.getComponent (1);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 120, insets.top + 8, 88, 24);
              } // END if()

            // Indices 2 and 3 open the second row at y 40, which 50, 51 and, with the exit button,
            // 52 continue to the right.
            aComponent = aContainer.getComponent (2);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 8, insets.top + 40, 40, 24);
              } // END if()

            aComponent = aContainer.getComponent (3);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 56, insets.top + 40, 312, 24);
              } // END if()

            // Index 4 is the largest area, 728 by 336, spanning x 8 to 736 and y 72 to 408; the
            // strip at y 416 sits just below it.
            aComponent = aContainer.getComponent (4);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 8, insets.top + 72, 728, 336);
              } // END if()

            aComponent = aContainer.getComponent (5);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 224, insets.top + 8, 112, 24);
              } // END if()

            aComponent = aContainer.getComponent (6);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 336, insets.top + 8, 32, 24);
              } // END if()
            // Index 7 fills the lower left column from y 456 to 752 and index 8 sits under it from
            // 760 to 800; the right column starts at x 432, 16 pixels past their right edge at
            // 416.
            aComponent = aContainer.getComponent (7);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 8, insets.top + 456, 408, 296);
              } // END if()
            
            aComponent = aContainer.getComponent (8);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 8, insets.top + 760, 408, 40);
              } // END if()
            
            // Indices 9 and 11 to 38 fill the right column from x 432 to 736 in rows 24 pixels
            // high, apart from index 10, which belongs to the top row.
            aComponent = aContainer.getComponent (9);

            if (aComponent.isVisible ())
              {
            	aComponent.setBounds (
                        insets.left + 432, insets.top + 456, 160, 24);          
              } // END if()

            aComponent = aContainer.getComponent (10);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 384, insets.top + 8, 160, 24);
              } // END if()

            aComponent = aContainer.getComponent (11);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            	    insets.left + 432, insets.top + 480, 64, 24);
              } // END if()

            // Rows y 480 and y 504 share the same column positions, x 432, 504 and 576 with width
            // 64, plus a wider slot at 648; index 19 takes that slot in the y 504 row, after 18
            // has already gone to y 528.
            aComponent = aContainer.getComponent (12);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 504, insets.top + 480, 64, 24);
              } // END if()

            aComponent = aContainer.getComponent (13);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 576, insets.top + 480, 64, 24);
              } // END if()

            aComponent = aContainer.getComponent (14);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 648, insets.top + 480, 88, 24);
              } // END if()

            aComponent = aContainer.getComponent (15);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 432, insets.top + 504, 64, 24);
              } // END if()

            aComponent = aContainer.getComponent (16);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 504, insets.top + 504, 64, 24);
              } // END if()

            aComponent = aContainer.getComponent (17);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 576, insets.top + 504, 64, 24);
              } // END if()

            aComponent = aContainer.getComponent (18);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 432, insets.top + 528, 72, 24);
              } // END if()

            aComponent = aContainer.getComponent (19);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 648, insets.top + 504, 88, 24);
              } // END if()

            aComponent = aContainer.getComponent (20);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 432, insets.top + 552, 72, 24);
              } // END if()

            aComponent = aContainer.getComponent (21);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 512, insets.top + 592, 224, 24);
              } // END if()

            aComponent = aContainer.getComponent (22);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            	  	insets.left + 432, insets.top + 592, 80, 24);
              } // END if()

            aComponent = aContainer.getComponent (23);

            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 432, insets.top + 616, 256, 24);
              } // END if()

            aComponent = aContainer.getComponent (24);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 688, insets.top + 616, 48, 24);
              } // END if()

            aComponent = aContainer.getComponent (25);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 432, insets.top + 664, 224, 24);
              } // END if()

            aComponent = aContainer.getComponent (26);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 432, insets.top + 688, 112, 24);
              } // END if()

            aComponent = aContainer.getComponent (27);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 544, insets.top + 688, 32, 24);
              } // END if()

            aComponent = aContainer.getComponent (28);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 592, insets.top + 688, 112, 24);
              } // END if()

            aComponent = aContainer.getComponent (29);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 704, insets.top + 688, 32, 24);
              } // END if()

            aComponent = aContainer.getComponent (30);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 432, insets.top + 712, 112, 24);
              } // END if()

            // In rows y 688 and y 712 the x positions 432, 544, 592 and 704 go to indices 26 to 29
            // in order, but to 30, 32, 31, 33 in the second row, so 31 and 32 are swapped relative
            // to index order.
            aComponent = aContainer.getComponent (31);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 592, insets.top + 712, 112, 24);
              } // END if()

            aComponent = aContainer.getComponent (32);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 544, insets.top + 712, 32, 24);
              } // END if()

            aComponent = aContainer.getComponent (33);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 704, insets.top + 712, 32, 24);
              } // END if()

            aComponent = aContainer.getComponent (34);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 432, insets.top + 752, 224, 24);
              } // END if()

            aComponent = aContainer.getComponent (35);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 432, insets.top + 776, 80, 24);
              } // END if()
            
            aComponent = aContainer.getComponent (36);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 512, insets.top + 776, 32, 24);
              } // END if()

            aComponent = aContainer.getComponent (37);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 672, insets.top + 776, 32, 24);
              } // END if()            

            // Index 38 lands between 36 and 37 at x 568, so the bottom row reads 35, 36, 38, 37
            // from left to right.
            aComponent = aContainer.getComponent (38);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
            		insets.left + 568, insets.top + 776, 104, 24);
              } // END if()             
            
            aComponent = aContainer.getComponent (39);
            
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                    insets.left + 568, insets.top + 8, 168, 24);
              } // END if()  

            // Indices 40 to 49 form the strip at y 416 under index 4; 49 sits at x 304 between 44
            // and 45, and the strip ends at 624, leaving room for the 104-pixel slot at 632.
            aComponent = aContainer.getComponent (40);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 8, insets.top + 416, 40, 24);
              } // END if()  

            aComponent = aContainer.getComponent (41);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 48, insets.top + 416, 64, 24);
              } // END if()  
 
            aComponent = aContainer.getComponent (42);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 112, insets.top + 416, 64, 24);
              } // END if()  
            
            aComponent = aContainer.getComponent (43);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 176, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (44);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 240, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (45);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 368, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (46);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 432, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (47);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 496, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (48);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 560, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (49);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 304, insets.top + 416, 64, 24);
              } // END if()  

            aComponent = aContainer.getComponent (50);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 384, insets.top + 40, 128, 24);
              } // END if()  

            aComponent = aContainer.getComponent (51);
            
            if (aComponent.isVisible ())
              {
		          aComponent.setBounds (
                  insets.left + 520, insets.top + 40, 144, 24);
              } // END if()  

            // With the exit button, index 52 goes to the end of the y 40 row; without it, this is
            // skipped so index 52 can take the strip slot below instead.
            aComponent = aContainer.getComponent (52);
            
            if (aComponent.isVisible () && !noExitButton)
              {
		          aComponent.setBounds (
                  insets.left + 672, insets.top + 40, 64, 24);
              } // END if()  

            // Without the exit button aComponent still refers to index 52 here, which is how the
            // same component ends up in the y 416 slot.
            if (!noExitButton)
              {
                aComponent = aContainer.getComponent (componentIndex);
              } // END if

            // Example: with the exit button, index 53 lands at x 632, y 416, 104 wide; without it,
            // index 52 lands there and index 53 is never touched.
            if (aComponent.isVisible ())
              {
                aComponent.setBounds (
                  insets.left + 632, insets.top + 416, 104, 24);
              }  // END if()  

            // Lowering the last index to 52 keeps the font loop from requesting index 53, which
            // does not exist in the 53-component layout.
            if (noExitButton)
              {
                componentIndex = 52;
              } // END if()

            // The bound is inclusive, so with the exit button indices 0 to 53 (54 components) are
            // visited, and without it 0 to 52.
            for (int a = 0; a <= componentIndex; a++)
              {
                aComponent = aContainer.getComponent (a);

                if (aComponent.isVisible ())
                  {
		            // A new font object is created and set for each visible component on every
		            // layout pass; hidden components keep their current font.
		            aComponent.setFont (new Font ("Arial", Font.BOLD, 12));
                  } // END if()  
              } // END for()


          } // END if()
      } // END layoutContainer()
  } // END SummarizerAppletLayout
