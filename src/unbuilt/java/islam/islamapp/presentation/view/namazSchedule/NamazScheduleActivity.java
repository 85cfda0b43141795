/*
 * Shows a prayer time table in a 7-span grid and prepares a JPEG snapshot of it for sharing.
 * onCreate builds a flat list of a header row followed by 31 day rows and hands it to
 * ScheduleAdapter. It then posts a task that draws the laid-out RecyclerView into a bitmap, saves
 * it to app-specific external storage and stores a FileProvider Uri in shareUri. The toolbar share
 * action later sends whatever Uri that task left.
 */
package islam.islamapp.presentation.view.namazSchedule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import islam.islamapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import schedule.ScheduleAdapter;
import schedule.ScheduleSpanSizeLookup;

import scheduleitem.CellItem;
import scheduleitem.EmptyItem;
import scheduleitem.TextItem;

public class NamazScheduleActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public Toolbar toolbar;
    public Uri shareUri;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaz_schedule);

        toolbar = findViewById(R.id.prayerTimeTableToolbar);
        recyclerView = findViewById(R.id.namazScheduleRV);

        // The header is an EmptyItem plus seven TextItems, eight entries, while each day row below
        // has seven; ScheduleSpanSizeLookup decides how entries map onto the seven spans.
        ArrayList<Object> list = new ArrayList<>();
        list.add(new EmptyItem());
        list.add(new TextItem("День"));

        list.add(new TextItem("Утренний"));
        list.add(new TextItem("Восход"));
        list.add(new TextItem("Обеден."));
        list.add(new TextItem("Предзакат."));
        list.add(new TextItem("Вечерный"));
        list.add(new TextItem("Ночной"));


        // Each day adds seven CellItems: the day number and six times, each time cell holding the
        // fixed text 13:20. Rows alternate colour by parity, e.g. day 1 uses prayerTable1 and day
        // 2 prayerTable2; 31 rows give 217 cells, 225 items with the header.
        for (int i = 1; i <= 31; i++) {
            if (i % 2 == 0) {
                list.add(new CellItem(Integer.toString(i), R.color.prayerTable2));

                list.add(new CellItem("13:20", R.color.prayerTable2));
                list.add(new CellItem("13:20", R.color.prayerTable2));
                list.add(new CellItem("13:20", R.color.prayerTable2));
                list.add(new CellItem("13:20", R.color.prayerTable2));
                list.add(new CellItem("13:20", R.color.prayerTable2));
                list.add(new CellItem("13:20", R.color.prayerTable2));
            } else {
                list.add(new CellItem(Integer.toString(i), R.color.prayerTable1));

                list.add(new CellItem("13:20", R.color.prayerTable1));
                list.add(new CellItem("13:20", R.color.prayerTable1));
                list.add(new CellItem("13:20", R.color.prayerTable1));
                list.add(new CellItem("13:20", R.color.prayerTable1));
                list.add(new CellItem("13:20", R.color.prayerTable1));
                list.add(new CellItem("13:20", R.color.prayerTable1));
            }
        }

        adapter = new ScheduleAdapter(list);

        GridLayoutManager glm = new GridLayoutManager(this,7);
        ScheduleSpanSizeLookup lookup = new ScheduleSpanSizeLookup(this);
        glm.setSpanSizeLookup(lookup);

        recyclerView.setLayoutManager(glm);
        setSupportActionBar(toolbar);
        recyclerView.setAdapter(adapter);
        // Posted so it runs after layout; before then width and height are 0 and createBitmap
        // would throw. Only what is drawn at that moment is captured: the background first, or
        // white if there is none, then the view.
        recyclerView.post(()->{
            RecyclerView v = recyclerView;

            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            v.draw(canvas);


            try {
                // The file name is fixed, so each run overwrites the previous snapshot. The
                // authority packageName + ".provider" must match a FileProvider the app declares,
                // or getUriForFile throws.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Время намаза"+".jpg");
                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.close();
                this.shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            } catch (IOException ioe) {
                Log.d("sds", "IOException while trying to write file for sharing: " + ioe.getMessage());
                this.shareUri = null;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_prayer_time_table, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // shareUri is set only by the posted task, so it is null until that task has run and after
        // a failed write. Every item returns true, marking it handled, including items other than
        // share.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(this);
            intentBuilder.setType("image/jpeg");
            String title = "Поделиться приложением GalriVio:";
            Uri uri = shareUri;
            intentBuilder.setStream(uri);
            intentBuilder.setChooserTitle(title);
            Intent intent = intentBuilder.getIntent();
            startActivity(Intent.createChooser(intent,title));
        }

        return true;
    }
}
