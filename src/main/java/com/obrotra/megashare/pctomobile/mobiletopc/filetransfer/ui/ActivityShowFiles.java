/*
 * Shows the non-empty files in the MegaShare folder on external storage as a two-column grid, or
 * shows a placeholder text when there are none. onCreate binds the views, creates the empty path
 * list and calls CheckPermission. CheckPermission either loads the files at once or asks for both
 * storage permissions, and onRequestPermissionsResult then loads them when the first one is
 * granted. LoadFiles fills the shared filepath list and hands it to a ReceivedFileAdapter on the
 * RecyclerView.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R;
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ReceivedFileAdapter;

import java.io.File;
import java.util.ArrayList;

public class ActivityShowFiles extends AppCompatActivity {
    int REQUEST_PERMISSIONS = 1;
    private File[] AllFiles;
    /**
     * Absolute paths of the files to show. LoadFiles only appends to this list, so it must be
     * created before CheckPermission runs.
     */
    ArrayList<String> filepath;
    File ImageDirectory;
    File megaShareFolder;
    ReceivedFileAdapter receivedFileAdapter;
    Context context;
    private RecyclerView recyclerView;
    TextView no_media;

    public void CheckPermission() {
        // Holding either storage permission loads the files at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("Else", "Else");
            LoadFiles();
            return;
        }
        // REQUEST_PERMISSIONS comes back as the requestCode that onRequestPermissionsResult checks
        // before loading.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
    }

    /**
     * Collects the path of every entry in MegaShare with a length above zero. For example, a
     * 0-byte file and a 2 KB file yield one path. With no folder or an unreadable listing, the
     * list stays empty and only the placeholder is shown.
     */
    public void LoadFiles() {
        megaShareFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MegaShare");
        if (megaShareFolder.exists()) {
            AllFiles = megaShareFolder.listFiles();
            // listFiles() returns null when the directory can't be read
            if (AllFiles != null) {
                for (File receivedFile : AllFiles) {
                    if (receivedFile.length() > 0) {
                        filepath.add(receivedFile.getAbsolutePath());
                    }
                }
            }
        }
        // Returning here leaves the RecyclerView with no adapter, so only the no_media text is
        // visible.
        if (filepath.size() == 0) {
            no_media.setVisibility(View.VISIBLE);
            return;
        } else {
            no_media.setVisibility(View.GONE);
        }
        // The adapter gets the same list object, and this activity as its context.
        receivedFileAdapter = new ReceivedFileAdapter(filepath, this);
        recyclerView.setAdapter(receivedFileAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_files);
        recyclerView = findViewById(R.id.file_recycler);
        no_media = findViewById(R.id.NoImagesAvailable);
        context = this;
        Toolbar toolbar = findViewById(R.id.Images_toolbar);
        toolbar.setTitle("Received Files");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Leading Status Images/");
        if (!ImageDirectory.exists()) {
            ImageDirectory.mkdir();
        }
        // Created just before CheckPermission, because CheckPermission may call LoadFiles
        // synchronously when permission is already held.
        filepath = new ArrayList<>();
        CheckPermission();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE because of its place
        // in the request array. If it is denied, or no results come back, nothing is loaded.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LoadFiles();
        }
    }
}
