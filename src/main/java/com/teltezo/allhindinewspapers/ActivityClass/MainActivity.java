/*
 * Turns the news_names string array into a ListView with one line per name, and turns a tap on a
 * row into an explicit intent. The order of that resource therefore decides both what is shown and
 * which name is sent.
 */
package com.teltezo.allhindinewspapers.ActivityClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teltezo.allhindinewspapers.R;

/**
 * Lists the outlets. Tapping one opens its sections in SmartNewsTabActivity, with the outlet's
 * name as the "newsName" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This is final because the click listener reads it. The adapter shows this same array, so
        // a tapped position indexes the name displayed in that row.
        final String[] newsNames = getResources().getStringArray(R.array.news_names);
        ListView listView = findViewById(R.id.news_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, newsNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, SmartNewsTabActivity.class);
                intent.putExtra("newsName", newsNames[position]);
                startActivity(intent);
            }
        });
    }
}
