/*
 * Turns a device's wattage, daily hours of use and price per kWh into a 30-day energy total and
 * cost, and opens the other calculator screens. Each handler reads the layout's fields when
 * clicked and keeps no state between calls.
 */
package com.example.energycalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void calculateMonthly(View view){
        double ewatts = 0;
        double ehours = 0;
        double unit_price = 0;
        double kilowatts = 0;
        final EditText watts = findViewById(R.id.ewatts);
        final EditText hours = findViewById(R.id.ehours);
        final EditText unit_price_field = findViewById(R.id.epriceperwh);
        final TextView tvresult = findViewById(R.id.tvresult);
        final TextView price = findViewById(R.id.tvpprice);

        DecimalFormat df = new DecimalFormat(
                "#,###.###"
        );



        try {
            // Watts are parsed as a whole number, so an entry such as 60.5 throws and ends in the
            // fill-out message.
            ewatts = Integer.parseInt(watts.getText().toString());

            ehours = Double.parseDouble(hours.getText().toString());

            unit_price = Double.parseDouble(unit_price_field.getText().toString());


            // Watts to kilowatts
            kilowatts = ewatts / 1000;

            //Original calculation
            double result = kilowatts * (30 * ehours);

            // Example: 1500 W for 4 h/day gives 1.5 × (30 × 4) = 180 kWh, and at 0.2 per kWh the
            // cost is 36.
            double cost = unit_price * result;


            // Both outputs are cleared first, so a rejected hour count leaves no earlier cost on
            // screen.
            tvresult.setText("");
            price.setText("");

            // A day has at most 24 hours; a larger value shows only the error line.
            if (ehours > 24){
                tvresult.setText("Validation error: Number cannot exceed 24.");
            }
            else if (ehours <=24){
                tvresult.setText("Energy Usage: "+ df.format(result) +" kWh for the month.");
                price.setText("Energy cost: "+ df.format(cost));
            }


        } catch (Exception e){
            // Any parse failure, including an empty field, lands here.
            tvresult.setText("Please fill out all fields.");
        }
    }

    public void LaunchFuelCalc(View view){
        Intent intent = new Intent(this, FuelCalculator.class);
        startActivity(intent);
    }

    public void LaunchMWh(View view){
        Intent intent = new Intent(this, Megawatts.class);
        startActivity(intent);
    }

    public void LaunchMPGCalc(View view){
        Intent intent = new Intent(this, MPGCalculator.class);
        startActivity(intent);
    }
}
