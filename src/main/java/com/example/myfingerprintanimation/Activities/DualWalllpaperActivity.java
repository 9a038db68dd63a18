/*
 * Loads pairs of wallpaper images described in a raw JSON resource and shows them in a list, where
 * tapping an item only shows its position in a toast. onCreate calls getDualWallpapersDataList
 * once, copies the result and hands the copy to the adapter together with the asset URL prefix.
 * The loader reads the whole resource into a string, turns each entry of the "DualWallsData" array
 * into a model whose two paths point into the app's assets, and clears every lock flag when
 * AppASController.isInAppPurchased is true.
 */
package com.example.myfingerprintanimation.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myfingerprintanimation.Adapters.Adapter_Rv_Wallpapers;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.Interface.OnRvItemClickListener;
import com.example.myfingerprintanimation.Models.DualWallpaperModel;
import com.example.myfingerprintanimation.R;
import com.example.myfingerprintanimation.databinding.ActivityDualWalllpaperBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DualWalllpaperActivity extends AppCompatActivity implements OnRvItemClickListener {

    ActivityDualWalllpaperBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDualWalllpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<DualWallpaperModel> dualWallDataList = getDualWallpapersDataList(this);
        // The copy is a separate list holding the same model objects, so adding or removing items
        // in one list leaves the other unchanged.
        ArrayList<DualWallpaperModel> mainList = new ArrayList<>(dualWallDataList);
        Adapter_Rv_Wallpapers adapterRvWallpapers = new Adapter_Rv_Wallpapers(
                mainList,
                "file:///android_asset/",
                1,
                this);

        binding.recyclerViewWallpapers.setAdapter(adapterRvWallpapers);
    }

    /**
     * Never returns null. If the read or the top-level parse fails, the list is empty; if one
     * array entry fails, the entries before it are kept and the rest are skipped.
     */
    public ArrayList<DualWallpaperModel> getDualWallpapersDataList(Context context) {
        ArrayList<DualWallpaperModel> dataList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.listdata);
        Writer writer = new StringWriter();
        // The stream is copied in chunks of up to 1024 chars, so a 2500-char file is written as
        // 1024 + 1024 + 452.
        char[] buffer = new char[1024];
        // Read the whole raw JSON resource into a string
        try {
            // UTF-8 is named explicitly so decoding does not depend on the device's default
            // charset.
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If reading stopped early, this holds only the text written before the failure, and
        // parsing works on that partial text.
        String jsonStr = writer.toString();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray dualWallsData = jsonObject.getJSONArray("DualWallsData");
            // A JSONException on any entry jumps to the catch below and ends the loop there.
            for (int i = 0; i < dualWallsData.length(); i++) {
                DualWallpaperModel model = new DualWallpaperModel();
                JSONObject innerItem = dualWallsData.getJSONObject(i);
                model.setId(innerItem.getInt("id"));
                String home_path = "file:///android_asset/" + innerItem.getString("homepath");
                String lock_path = "file:///android_asset/" + innerItem.getString("lockpath");

                model.setWall_1_path(home_path);
                model.setWall_2_path(lock_path);
                // getBoolean throws when "isSelected" is missing, which ends the loop. optBoolean
                // on the next line returns false when "isLiked" is absent.
                model.setSelected(innerItem.getBoolean("isSelected"));
                model.setLiked(innerItem.optBoolean("isLiked"));

                // "isLocked" is only read, and so only required, while no purchase is recorded.
                if (!AppASController.isInAppPurchased) {
                    boolean isLockChecked = innerItem.getBoolean("isLocked");
                    model.setLocked(isLockChecked);
                } else {
                    model.setLocked(false);
                }

                dataList.add(model);
            }
        } catch (JSONException e) {
            Log.e("dualWallpapersDataList", "Error - " + e.getMessage());
        }
        return dataList;
    }

    @Override
    public void onItemClicked(int position) {
        Toast.makeText(this, "Item Clicked: " + position, Toast.LENGTH_SHORT).show();
    }
}
