/*
 * Lists recorded audio files found under the Record folder of external storage and shares the one
 * the user taps. onCreate binds the views and runs updateList, which refills audioList through
 * loadAudioFiles. The first non-empty load creates the adapter and wires up the click handler and
 * pull-to-refresh; later loads only notify the adapter. Pull-to-refresh reloads after a 2000 ms
 * delay, and onRestart reloads once a first load has run.
 */
package com.obdenex.utils.call;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.utils.FileShareUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

public class TestRecordListActivity extends BaseCyyActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RecordListAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyView;
    SwipeRefreshLayout refreshLayout;
    private boolean shouldRefresh;
    /**
     * Together with dateFormatter, this rewrites a folder name in yyyy-MM-dd form as dd-MM-yyyy
     * for display.
     */
    SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
    ArrayList<AudioModel> audioList = new ArrayList<>();
    private boolean reloadPending;
    /**
     * The date comes from the directory name, not from the file. Top-level files pass themselves
     * as dateDir, so a failed parse falls back to the raw name.
     */
    private AudioModel createAudioModel(File audioFile, File dateDir) {
        AudioModel model = new AudioModel();
        model.setName(audioFile.getName());
        model.setPath(audioFile.getAbsolutePath());
        model.setLength(audioFile.length());
        try {
            model.setDate(dateFormatter.format(dateParser.parse(dateDir.getName())));
        } catch (ParseException e) {
            model.setDate(dateDir.getName());
        }
        return model;
    }

    // Scans the Record folder and its date subfolders, and populates audioList
    private void loadAudioFiles() {
        // Cleared in place rather than replaced, because the adapter holds this same list object.
        if (audioList.size() > 0) {
            audioList.clear();
        }

        String recordPath = Environment.getExternalStorageDirectory().toString() + "/Record";
        File recordDir = new File(recordPath);

        // listFiles returns null when the path is not a directory or cannot be read, so both
        // conditions are checked before iterating.
        File[] folders = recordDir.listFiles();
        if (recordDir.isDirectory() && folders != null) {
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    // Date-based subfolder
                    File[] audioFiles = new File(recordPath + "/" + folder.getName()).listFiles();
                    // A null listing of a subfolder is treated as empty instead of being iterated.
                    for (File audioFile : audioFiles != null ? audioFiles : new File[0]) {
                        // Inside date subfolders, every entry except .nomedia is added. Top-level
                        // files must instead be non-empty and have names ending in mp3.
                        if (!audioFile.getName().equals(".nomedia")) {
                            audioList.add(createAudioModel(audioFile, folder));
                        }
                    }
                } else if (folder.isFile() && folder.length() > 0 && folder.getName().endsWith("mp3")) {
                    audioList.add(createAudioModel(folder, folder));
                }
            }
            // Reverses whatever order listFiles returned, since that order is not guaranteed to be
            // sorted.
            Collections.reverse(audioList);
        }
    }

    // Sets up playback logic with callback when item is clicked
    private void setupPlayback() {
        RecordListAdapter.setItemClickListener(new RecordListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, String dummy) {
                // The position indexes audioList directly, which is valid because the adapter
                // displays this same list.
                AudioModel selectedModel = audioList.get(position);
                FileShareUtils.INSTANCE.shareAudio(selectedModel.getPath(),TestRecordListActivity.this);
            }
        });
    }

    // Initializes the adapter and populates the RecyclerView with data
    private void updateList() {
        loadAudioFiles();
        // Set after the first load so that onRestart reloads from then on.
        shouldRefresh = true;

        if (audioList.size() > 0) {
            emptyView.setVisibility(View.GONE);

            // If the first loads find nothing, no adapter exists, so the refresh listener is not
            // wired until a later load finds files.
            if (adapter == null) {
                adapter = new RecordListAdapter(this, audioList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                setupPlayback();
                refreshLayout.setColorSchemeResources(R.color.colorAccent);
                refreshLayout.setOnRefreshListener(this);
            } else {
                adapter.notifyDataSetChanged();
            }

        } else {
            // Show placeholder when no audio files are found
            emptyView.setVisibility(View.VISIBLE);
            // An emptied list still needs a notify so that rows already shown disappear.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Wrapper to kick off loading/populating the list
    private void initList() {
        updateList();
    }

    protected void initEvents() {

    }

    protected void initViews() {

    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        recyclerView =  findViewById(R.id.recycler_view);
        emptyView =  findViewById(R.id.tv_nodata);
        refreshLayout =  findViewById(R.id.swipeToRefresh);
        initList();
    }

    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh, so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void onRefresh() {
        // The reload runs 2000 ms later, and the runnable re-checks the activity's lifecycle
        // because it may have finished in the meantime.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    if (refreshLayout == null)
                        return;
                    updateList();
                    refreshLayout.setRefreshing(false);
                }
            }
        }, 2000);
    }

    protected void onRestart() {
        super.onRestart();
        if (shouldRefresh)
            updateList();
    }

    /**
     * Created when the activity is constructed, so it posts to the looper of that thread.
     */
    private Handler handler = new Handler();
}
