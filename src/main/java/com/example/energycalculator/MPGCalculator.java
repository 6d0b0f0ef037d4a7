package com.example.energycalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MPGCalculator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_p_g_calculator);
    }

    /**
     * Whole-number MPG from miles driven and gallons used.
     */
    public void CalculateMPG(View view)
    {
        int miles = 0;
        int gallons = 0;

        // Calls the edittexts from the UI
        final EditText gallons_field = findViewById(R.id.etgallons);
        final EditText miles_field = findViewById(R.id.etmiles);

        //Shows the calculated MPG to the user.
        final TextView mpg_result = findViewById(R.id.tvmpg);

        // Both fields must hold whole numbers and gallons must be non-zero, else the fill-out
        // message is shown. Example: 250 miles on 12 gallons shows "20 MPG."
        try {
            gallons = Integer.parseInt(gallons_field.getText().toString());
            miles = Integer.parseInt(miles_field.getText().toString());

            // Whole-number division, the result is truncated
            mpg_result.setText(miles / gallons +" MPG.");
        } catch (NumberFormatException | ArithmeticException e){
            mpg_result.setText("Please fill out all fields.");
        }
    }

}
