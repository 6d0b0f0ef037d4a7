/*
 * Drives the energy calculator app through Robolectric as a user would: each test builds
 * MainActivity, types into EditText fields by id, clicks views found by their visible text, and
 * compares TextViews or the latest toast with exact strings. The helpers build on one another:
 * fill and trip type three values and tap Calculate, while open taps a main-screen button, checks
 * the intent it launched and builds the target activity from that intent. Expected strings are
 * worked out from the inputs, so any change in rounding, number format or wording fails these
 * tests.
 */
package com.example.energycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Each job as a user meets it: the app started from MainActivity, typing and tapping. */
@RunWith(RobolectricTestRunner.class)
public class EnergyCalculatorTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own MainActivity, already
     * taken through setup, and nothing carries over between tests.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Taps the main screen's button with this word and starts the activity that it asks for. */
    private <T extends Activity> T open(String button, Class<T> expected) {
        tap(main, button);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Comparing class names makes the test fail here if a button leads to the wrong screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, String power, String hours, String price) {
        type(activity, R.id.ewatts, power);
        type(activity, R.id.ehours, hours);
        type(activity, R.id.epriceperwh, price);
        // MainActivity and Megawatts share these field ids, so one helper fills both screens.
        tap(activity, "Calculate");
    }

    @Test
    public void mainScreenWorksOutMonthlyKwh() {
        assertNotNull(main.getSupportActionBar());
        // 100 W for 5 h a day is 500 Wh, and the expected 15 kWh matches 30 days of that; 15 ×
        // 0.12 gives 1.8.
        fill(main, "100", "5", "0.12");
        assertEquals("Energy Usage: 15 kWh for the month.", text(main, R.id.tvresult));
        assertEquals("Energy cost: 1.8", text(main, R.id.tvpprice));

        // 25 hours exceeds 24, so the error replaces the result and the cost line is emptied.
        fill(main, "100", "25", "0.12");
        assertEquals("Validation error: Number cannot exceed 24.", text(main, R.id.tvresult));
        assertEquals("", text(main, R.id.tvpprice));

        fill(main, "", "5", "0.12");
        assertEquals("Please fill out all fields.", text(main, R.id.tvresult));
    }

    @Test
    public void mainScreenOpensEachCalculator() {
        // Each id belongs to the target screen's layout, which shows the right screen was
        // inflated.
        assertNotNull(open("Fuel cost", FuelCalculator.class).findViewById(R.id.metricswitch));
        assertNotNull(open("Megawatt hours", Megawatts.class).findViewById(R.id.ewatts));
        assertNotNull(open("MPG", MPGCalculator.class).findViewById(R.id.etgallons));
    }

    @Test
    public void megawattsWorksOutMonthlyMwh() {
        Megawatts screen = open("Megawatt hours", Megawatts.class);
        // 2 × 10 h × 30 days = 600 MWh, and 600 × 50 = 30000, shown with a grouping comma.
        fill(screen, "2", "10", "50");
        assertEquals("Energy Usage: 600 MWh for the month.", text(screen, R.id.tvresult));
        assertEquals("Energy cost: 30,000", text(screen, R.id.tvpprice));

        fill(screen, "2", "", "50");
        assertEquals("Please fill out all fields.", text(screen, R.id.tvresult));
    }

    @Test
    public void mpgCalculatorGivesWholeMpg() {
        MPGCalculator screen = open("MPG", MPGCalculator.class);
        type(screen, R.id.etmiles, "250");
        type(screen, R.id.etgallons, "12");
        tap(screen, "Calculate");
        // 250 / 12 is about 20.83, and the expected 20 shows the fraction is dropped, not rounded
        // to 21.
        assertEquals("20 MPG.", text(screen, R.id.tvmpg));

        type(screen, R.id.etgallons, "");
        tap(screen, "Calculate");
        assertEquals("Please fill out all fields.", text(screen, R.id.tvmpg));
        // Zero gallons gets the same message as an empty field, so no division by zero reaches the
        // result.
        type(screen, R.id.etgallons, "0");
        tap(screen, "Calculate");
        assertEquals("Please fill out all fields.", text(screen, R.id.tvmpg));
    }

    private static void trip(FuelCalculator screen, String efficiency, String length, String price) {
        type(screen, R.id.efficiency_field, efficiency);
        type(screen, R.id.trip_length_field, length);
        type(screen, R.id.fuel_cost_field, price);
        tap(screen, "Calculate");
    }

    private static void assertResults(FuelCalculator screen, String oneWay, String roundTrip, String fuel) {
        assertEquals(oneWay, text(screen, R.id.trip_cost_display));
        assertEquals(roundTrip, text(screen, R.id.TV_roundtrip_cost_display));
        assertEquals(fuel, text(screen, R.id.fuel_requirements_display));
    }

    @Test
    public void fuelCalculatorImperialTripCost() {
        FuelCalculator screen = open("Fuel cost", FuelCalculator.class);
        // 300 miles at 25 MPG needs 12 gallons; 12 × 3.50 = 42 one way and 84 for the round trip.
        trip(screen, "25", "300", "3.50");
        assertResults(screen, "$42", "$84", "12 Gallons");

        trip(screen, "25", "", "3.50");
        // Missing input is reported by a toast, and the previous results stay in place.
        assertEquals("Please fill out all fields.", ShadowToast.getTextOfLatestToast());
        assertResults(screen, "$42", "$84", "12 Gallons");
    }

    @Test
    public void fuelCalculatorMetricTripCostInLitresOrMpg() {
        FuelCalculator screen = open("Fuel cost", FuelCalculator.class);
        tap(screen, "Metric");
        // 8 L per 100 km over 250 km uses 20 litres; 20 × 1.50 = 30.0, doubled to 60.0, and metric
        // output keeps one decimal.
        trip(screen, "8", "250", "1.50");
        assertResults(screen, "$30.0", "$60.0", "20.0 Litres");

        // Clicks the first view whose text contains MPG, so efficiency is then entered as MPG
        // while the other units stay metric.
        tap(screen, "MPG");
        trip(screen, "30", "250", "1.50");
        assertResults(screen, "$29.0", "$59.0", "20.0 Litres");
    }

    @Test
    public void unitsSwitchAndMpgBoxFollowEachOther() {
        FuelCalculator screen = open("Fuel cost", FuelCalculator.class);
        View metric = screen.findViewById(R.id.metric_calculation_button);
        View imperial = screen.findViewById(R.id.imperial_calculation_button);
        View box = screen.findViewById(R.id.checkbox_for_mpg);
        trip(screen, "25", "300", "3.50");

        tap(screen, "Metric");
        assertEquals("Vehicle's L/100 KM rating:", text(screen, R.id.tvmpg));
        assertEquals("Fuel price/litre:", text(screen, R.id.cost_per_gallon_textview));
        assertEquals("Trip length (km):", text(screen, R.id.tvtriplength));
        assertEquals(View.VISIBLE, metric.getVisibility());
        assertEquals(View.INVISIBLE, imperial.getVisibility());
        assertEquals(View.VISIBLE, box.getVisibility());
        assertResults(screen, "", "", "");

        // The checkbox toggles the efficiency label, and unchecking it gives wording that differs
        // from the label the Metric switch set.
        box.performClick();
        assertEquals("Enter MPG Instead:", text(screen, R.id.tvmpg));
        box.performClick();
        assertEquals("The vehicle's L/100 KM rating:", text(screen, R.id.tvmpg));

        // Tapping Metric again restores the imperial labels and hides the checkbox.
        tap(screen, "Metric");
        assertEquals("Vehicle's MPG rating:", text(screen, R.id.tvmpg));
        assertEquals("Fuel price/gallon:", text(screen, R.id.cost_per_gallon_textview));
        assertEquals("Trip length (miles):", text(screen, R.id.tvtriplength));
        assertEquals(View.INVISIBLE, metric.getVisibility());
        assertEquals(View.VISIBLE, imperial.getVisibility());
        assertEquals(View.INVISIBLE, box.getVisibility());
    }
}
