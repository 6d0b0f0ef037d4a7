/*
 * Runs the same 30-day calculation as the main screen, but takes the entered power as megawatts,
 * so usage is reported in MWh and the price applies per MWh. Fields are read fresh on each click
 * and no state is kept.
 */
package com.example.energycalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Megawatts extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megawatts2);
    }
    public void calculateMonthly(View view){
        double ehours = 0;
        double unit_price = 0;
        double mwatts = 0;
        final EditText watts = findViewById(R.id.ewatts);
        final EditText hours = findViewById(R.id.ehours);
        final EditText unit_price_field = findViewById(R.id.epriceperwh);
        final TextView tvresult = findViewById(R.id.tvresult);
        final TextView price = findViewById(R.id.tvpprice);

        DecimalFormat df = new DecimalFormat(
                "#,###.###"
        );



        try {
            // Only whole numbers parse here, so a decimal megawatt value or an empty field jumps
            // to the catch.
            mwatts = Integer.parseInt(watts.getText().toString());

            ehours = Double.parseDouble(hours.getText().toString());

            unit_price = Double.parseDouble(unit_price_field.getText().toString());


            // The entered value is used without dividing by 1000. For example, 2 MW for 10 h/day
            // gives 2 × 300 = 600 MWh.
            //Original calculation
            double result = mwatts * (30 * ehours);

            // With the 600 MWh example and a price of 50, the cost is 30000, shown as 30,000 by
            // the #,###.### pattern.
            double cost = unit_price * result;


            // Cleared before validation, so an error never sits beside a stale cost.
            tvresult.setText("");
            price.setText("");

            // More than 24 hours per day is rejected and only the error line is set.
            if (ehours > 24){
                tvresult.setText("Validation error: Number cannot exceed 24.");
            }
            else if (ehours <=24){
                tvresult.setText("Energy Usage: "+ df.format(result) +" MWh for the month.");
                price.setText("Energy cost: "+ df.format(cost));
            }


        } catch (Exception e){
            tvresult.setText("Please fill out all fields.");
        }
    }
}
