package com.example.energycalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * Activity that works out one-way cost, round-trip cost and fuel needed for a trip, in metric or
 * imperial units. Both modes read the same three input fields.
 */
public class FuelCalculator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_calculator);
    }

    /**
     * This function flips the value of the switch through the click handler and adjusts the calculators accordingly.
     */
    public void switch_units(View view){
        // The switch is read after the click has flipped it, so checked means metric.
        Switch metric_switch = findViewById(R.id.metricswitch);
        CheckBox mpg_checkbox = findViewById(R.id.checkbox_for_mpg);
        final TextView efficiency_label = findViewById(R.id.tvmpg);
        TextView price_label = findViewById(R.id.cost_per_gallon_textview);
        TextView trip_length_label = findViewById(R.id.tvtriplength);

        //The following textviews are the 3 TeXtViews that must be set to a null string when the switch flips.
        final TextView onewaytrip = findViewById(R.id.trip_cost_display);
        final TextView fuel_requirement = findViewById(R.id.fuel_requirements_display);
        final TextView roundtrip = findViewById(R.id.TV_roundtrip_cost_display);

        //Setting the calculate button dependent on imperial or metric to be visible or invisible
        final Button calculate_metric = findViewById(R.id.metric_calculation_button);
        final Button calculate_imperial = findViewById(R.id.imperial_calculation_button);

        //Nulling out the previous values on screen
        onewaytrip.setText("");
        fuel_requirement.setText("");
        roundtrip.setText("");

        if (metric_switch.isChecked()) {
            /**
             * This flow is ran if the metric system is selected.
             */
            efficiency_label.setText("Vehicle's L/100 KM rating:");
            price_label.setText("Fuel price/litre:");
            trip_length_label.setText("Trip length (km):");
            // Only one calculate button is visible at a time, and that button decides whether the
            // shared inputs are read as L/100 km or MPG.
            calculate_metric.setVisibility(View.VISIBLE);
            // setChecked(false) below does not fire the checkbox's click handler, so the L/100 KM
            // label is set directly above instead.
            calculate_imperial.setVisibility(View.INVISIBLE);

            //This sets the checkbox to visible if the metric system is selected in the switch.
            mpg_checkbox.setVisibility(View.VISIBLE);

            //This sets the checkbox to false, and sets the fields to show only Litres/KM/$ per unit when the system is flipped.
            mpg_checkbox.setChecked(false);
        }

        else {
            /**
             * This flow branch is ran if the imperial system is selected.
             */
            efficiency_label.setText("Vehicle's MPG rating:");
            price_label.setText("Fuel price/gallon:");
            trip_length_label.setText("Trip length (miles):");
            calculate_metric.setVisibility(View.INVISIBLE);
            // The hidden checkbox keeps its state, but CalculateImperialCost never reads it, and
            // switching back to metric unticks it.
            calculate_imperial.setVisibility(View.VISIBLE);

            //This makes the checkbox invisible if the imperial system is selected in the switch.
            mpg_checkbox.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Specificly for the metric system, handles the tvmpg if when the check box is axed we allow the user to enter MPG as an MPG value.
     */
    public void EnterMpgInstead(View view){

        /**
         * This entire block just changes the label text.
         */
        TextView efficiency_label = findViewById(R.id.tvmpg);
        CheckBox mpg_checkbox = findViewById(R.id.checkbox_for_mpg);

        // This is set every time and overwritten below when the box is unticked, so only the
        // ticked state shows the MPG prompt.
        efficiency_label.setText("Enter MPG Instead:");

        //Restores the L/100 KM label when the box is unticked.
        if (!mpg_checkbox.isChecked()){
            efficiency_label.setText("The vehicle's L/100 KM rating:");
        }
    }

    /**
     * This calculates the results for the metric system.
     */
    public void CalculateMetricCost(View view) {
        //Variable definations
        final CheckBox mpg_checkbox = findViewById(R.id.checkbox_for_mpg);
        final EditText efficiency_field = findViewById(R.id.efficiency_field);
        final EditText trip_length = findViewById(R.id.trip_length_field);
        final EditText cost_per_litre = findViewById(R.id.fuel_cost_field);
        final TextView onewaytrip = findViewById(R.id.trip_cost_display);
        final TextView fuel_requirement = findViewById(R.id.fuel_requirements_display);
        final TextView roundtrip = findViewById(R.id.TV_roundtrip_cost_display);



        try{
            double litres_per_100km;
            double trip;
            double cost_litre;
            // When the box is ticked the entered MPG value is converted to L/100 KM
            if (mpg_checkbox.isChecked()){
                // 235.214583 divided by US MPG gives L/100 km, e.g. 30 MPG is about 7.84. An entry
                // of 0 gives Infinity, not an exception, so no toast appears.
                litres_per_100km = 235.214583 / Double.parseDouble(efficiency_field.getText().toString());
            }
            else{
                litres_per_100km = Double.parseDouble(efficiency_field.getText().toString());
            }
            trip = Double.parseDouble(trip_length.getText().toString());
            cost_litre = Double.parseDouble(cost_per_litre.getText().toString());

            // Example: 8 L/100 km over 250 km is 20 litres, and at 1.50 per litre the one-way cost
            // is 30.
            double fuel_consumed = (litres_per_100km/100) * trip;
            double trip_cost = fuel_consumed * cost_litre;
            // Doubling happens before rounding, so a one-way cost of 10.40 shows $10.0 while the
            // round trip shows $21.0, not $20.0.
            double roundtripcostrounded = Math.round(trip_cost * 2);
            double tripcostrounded = Math.round(trip_cost);

            // Math.round returns a long that is stored back into a double, so these values display
            // with a trailing ".0".
            fuel_consumed = Math.round(fuel_consumed);

            onewaytrip.setText("$"+ tripcostrounded);
            roundtrip.setText("$" + roundtripcostrounded);
            fuel_requirement.setText(fuel_consumed+" Litres");
        }
        catch (NumberFormatException e)
        {
            // Any empty or non-numeric field lands here, and the result views keep whatever they
            // showed before.
            Toast.makeText(getApplicationContext(), "Please fill out all fields.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Imperial counterpart of CalculateMetricCost: efficiency is in MPG, price is per gallon and
     * length is in miles.
     */
    public void CalculateImperialCost(View view) {
        //Variable definition
        final TextView roundtrip = findViewById(R.id.TV_roundtrip_cost_display);

        //Okay so the following should do all of the calculations behinds the scenes
        // Hence why it wraps the entire thing in a try / catch
        try {
            double mpg;
            double trip;
            double cost_per_gallon;

            final EditText mpg_field = findViewById(R.id.efficiency_field);
            mpg = Double.parseDouble(mpg_field.getText().toString());

            DecimalFormat df = new DecimalFormat(
                    "#,###.##"
            );

            final EditText trip_length = findViewById(R.id.trip_length_field);
            trip = Double.parseDouble(trip_length.getText().toString());

            final EditText cost_per_gallon_field = findViewById(R.id.fuel_cost_field);
            cost_per_gallon = Double.parseDouble(cost_per_gallon_field.getText().toString());

            // Example: 300 miles at 25 MPG is 12 gallons, which at 3.50 per gallon costs 42 one
            // way and 84 round trip. An MPG of 0 gives Infinity gallons rather than an exception.
            double fuel_consumed = (1 / mpg) * trip;

            double trip_cost = fuel_consumed * cost_per_gallon;

            TextView onewaytrip = findViewById(R.id.trip_cost_display);

            onewaytrip.setText("$" + df.format(trip_cost));

            roundtrip.setText("$" + df.format(trip_cost * 2));

            TextView fuel_requirement = findViewById(R.id.fuel_requirements_display);

            fuel_requirement.setText(df.format(fuel_consumed)+" Gallons");
        }

        catch (NumberFormatException e) {
            // Reached for empty or non-numeric input, and earlier results stay on screen.
            Toast.makeText(getApplicationContext(), "Please fill out all fields.", Toast.LENGTH_SHORT).show();
        }

    }

}
