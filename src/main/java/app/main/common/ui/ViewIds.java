/*
 * Gives the R.id values used by the databinding layouts as plain int constants, each copied from
 * the R.id entry of the same name. Renaming or removing an id in a layout therefore breaks
 * compilation here.
 */
package app.main.common.ui;

import com.velvoro.wxqlzjhorcts.R;

/** The view ids of the layouts behind app.main.common.ui.databinding. */
public final class ViewIds {
    /**
     * Entries are sorted alphabetically by name, not grouped by layout, so new ids belong at their
     * alphabetical place.
     */
    public static final int circularLayout = R.id.circularLayout;
    public static final int detailText = R.id.detailText;
    public static final int frameImage = R.id.frameImage;
    public static final int gridContainer = R.id.gridContainer;
    public static final int gridText = R.id.gridText;
    /**
     * The numbered image ids sort by the spelled-out word, so Five comes before Four and One.
     * Field order says nothing about order on screen.
     */
    public static final int imageFive = R.id.imageFive;
    public static final int imageFour = R.id.imageFour;
    public static final int imageOne = R.id.imageOne;
    public static final int imageSeven = R.id.imageSeven;
    public static final int imageSix = R.id.imageSix;
    public static final int imageThree = R.id.imageThree;
    public static final int imageTwo = R.id.imageTwo;
    public static final int itemImage = R.id.itemImage;
    public static final int itemText = R.id.itemText;
    public static final int labelContainer = R.id.labelContainer;
    public static final int labelFrame = R.id.labelFrame;
    public static final int labelImage = R.id.labelImage;
    public static final int labelText = R.id.labelText;
    /**
     * The row text ids sort the same way: One, Three, Two.
     */
    public static final int rowTextOne = R.id.rowTextOne;
    public static final int rowTextThree = R.id.rowTextThree;
    public static final int rowTextTwo = R.id.rowTextTwo;
    public static final int scrollImage = R.id.scrollImage;
    public static final int scrollTextOne = R.id.scrollTextOne;
    public static final int scrollTextTwo = R.id.scrollTextTwo;
    /**
     * The section container ids and the sectionText ids are separate sets. There are six
     * containers but seven text ids.
     */
    public static final int sectionFive = R.id.sectionFive;
    public static final int sectionFour = R.id.sectionFour;
    public static final int sectionOne = R.id.sectionOne;
    public static final int sectionSix = R.id.sectionSix;
    public static final int sectionTextFive = R.id.sectionTextFive;
    public static final int sectionTextFour = R.id.sectionTextFour;
    public static final int sectionTextOne = R.id.sectionTextOne;
    public static final int sectionTextSeven = R.id.sectionTextSeven;
    public static final int sectionTextSix = R.id.sectionTextSix;
    public static final int sectionTextThree = R.id.sectionTextThree;
    public static final int sectionTextTwo = R.id.sectionTextTwo;
    public static final int sectionThree = R.id.sectionThree;
    public static final int sectionTwo = R.id.sectionTwo;

    /**
     * A private constructor leaves only the static fields to use.
     */
    private ViewIds() {
    }
}
