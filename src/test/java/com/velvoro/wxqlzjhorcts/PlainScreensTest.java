/*
 * Opens each listed activity and checks that the text it shows matches the text of the layout
 * paired with it. Each entry of SCREENS pairs an activity class with a layout resource. For every
 * pair, the test builds the activity, inflates the layout separately, and compares the text of the
 * two root TextViews.
 */
package com.velvoro.wxqlzjhorcts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.FascistSubsistencef5Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.GroanConnotatione4Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.LegendBreweryd3Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.RecedeEnacth7Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.SentimentalDiffusea0Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.TransientCauliflowerg6Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.WharfVibrateb1Activity;
import com.velvoro.wxqlzjhorcts.conspiracyCredibilitywb48.WieldIngenuityc2Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.AdhereAmasse4Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.DelusionSniffb1Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.EnactShrubberyh7Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.JudiciaryCelebritya0Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.PortfolioConspiref5Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.SpotlightConsoleg6Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.ThresholdExtravagantd3Activity;
import com.velvoro.wxqlzjhorcts.conspireAdjacentw22.UnprecedentedPharmacyc2Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.AptlyBewildere4Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.FraudAesthetica0Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.KidnapAuditord3Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.LotionClampb1Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.ParameterDomainh7Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.ParrotInterventiong6Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.PendulumMosquitoc2Activity;
import com.velvoro.wxqlzjhorcts.corrosionAdolescencep15.VibrationConsecutivef5Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.AdoreDispositione4Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.ConceitedImperativeh7Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.HoverGenreg6Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.JeopardizeScornfuld3Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.OutfitRehabilitationa0Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.RatifyCelebrityf5Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.TranquilityWitherc2Activity;
import com.velvoro.wxqlzjhorcts.coupTurbulencesb44.VirginityDegradationb1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    /**
     * Thirty-two pairs of activity class and layout id, eight from each of the four packages; the
     * test reads index 0 as the class and index 1 as the layout.
     */
    private static final Object[][] SCREENS = {
            {FascistSubsistencef5Activity.class, R.layout.i1},
            {GroanConnotatione4Activity.class, R.layout.i2},
            {LegendBreweryd3Activity.class, R.layout.i3},
            {RecedeEnacth7Activity.class, R.layout.i4},
            {SentimentalDiffusea0Activity.class, R.layout.i5},
            {TransientCauliflowerg6Activity.class, R.layout.i6},
            {WharfVibrateb1Activity.class, R.layout.i7},
            {WieldIngenuityc2Activity.class, R.layout.i8},
            {AdhereAmasse4Activity.class, R.layout.i9},
            {DelusionSniffb1Activity.class, R.layout.i_},
            {EnactShrubberyh7Activity.class, R.layout.ia},
            {JudiciaryCelebritya0Activity.class, R.layout.ib},
            {PortfolioConspiref5Activity.class, R.layout.ic},
            {SpotlightConsoleg6Activity.class, R.layout.id},
            {ThresholdExtravagantd3Activity.class, R.layout.ie},
            {UnprecedentedPharmacyc2Activity.class, R.layout.if_layout},
            {AptlyBewildere4Activity.class, R.layout.ig},
            {FraudAesthetica0Activity.class, R.layout.ih},
            {KidnapAuditord3Activity.class, R.layout.ii},
            {LotionClampb1Activity.class, R.layout.ij},
            {ParameterDomainh7Activity.class, R.layout.ik},
            {ParrotInterventiong6Activity.class, R.layout.il},
            {PendulumMosquitoc2Activity.class, R.layout.im},
            {VibrationConsecutivef5Activity.class, R.layout.in},
            {AdoreDispositione4Activity.class, R.layout.io},
            {ConceitedImperativeh7Activity.class, R.layout.ip},
            {HoverGenreg6Activity.class, R.layout.iq},
            {JeopardizeScornfuld3Activity.class, R.layout.ir},
            {OutfitRehabilitationa0Activity.class, R.layout.is},
            {RatifyCelebrityf5Activity.class, R.layout.it},
            {TranquilityWitherc2Activity.class, R.layout.iu},
            {VirginityDegradationb1Activity.class, R.layout.iv}
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachScreenShowsItsOwnLayout() {
        // Each screen is checked in turn, and the first mismatch stops the test with that screen's
        // name.
        for (Object[] screen : SCREENS) {
            // setup() takes the activity through create, start and resume, so its content view is
            // in place before it is read.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            // android.R.id.content is the frame that holds the view an activity sets as its
            // content.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The expected layout is inflated on its own with no parent. The cast requires every
            // listed layout to have a TextView as its root, or the test fails with a
            // ClassCastException.
            TextView expected = (TextView) LayoutInflater.from(activity).inflate((Integer) screen[1], null);
            // The activity's own content root is the frame's first child and must also be a
            // TextView.
            TextView shown = (TextView) content.getChildAt(0);
            // The activity's simple name is the failure message, and only the text is compared,
            // not other attributes.
            assertEquals(((Class<?>) screen[0]).getSimpleName(), expected.getText().toString(), shown.getText().toString());
        }
    }
}
