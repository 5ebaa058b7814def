// Stand-in for OssLicensesMenuActivity of Google's play-services-oss-licenses, which builds its
// list from metadata the oss-licenses Gradle plugin writes; this Maven build has no such plugin.
// It reads the asset third_party_licenses, which the build writes from the dependencies it resolves
// for pom.xml.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the open-source libraries the app is built with, one "group:artifact:version" a row.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        List<String> libraries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("third_party_licenses")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty()) libraries.add(line);
            }
        } catch (IOException e) {
            // A build without the list shows an empty screen.
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries));
        setContentView(list);
    }
}
