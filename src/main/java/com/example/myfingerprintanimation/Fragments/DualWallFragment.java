/*
 * Shows paired home and lock screen wallpapers from the "DualWallsData" array of the listdata raw
 * resource. Tapping a pair opens SetWallpaperActivity with both paths. onCreateView parses the
 * file into the list field and gives Adapter_Rv_Wallpapers a copy. onItemClicked then looks up the
 * tapped position in the list field, so both lists must keep the same order.
 */
package com.example.myfingerprintanimation.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.myfingerprintanimation.Activities.SetWallpaperActivity;
import com.example.myfingerprintanimation.Adapters.Adapter_Rv_Wallpapers;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.Interface.OnRvItemClickListener;
import com.example.myfingerprintanimation.Models.DualWallpaperModel;
import com.example.myfingerprintanimation.R;
import com.example.myfingerprintanimation.databinding.FragmentDualWallBinding;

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

public class DualWallFragment extends Fragment implements OnRvItemClickListener {

    FragmentDualWallBinding binding;
    ArrayList<DualWallpaperModel> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentDualWallBinding.inflate(inflater, container, false);
        list = getDualWallpapersDataList(requireContext());
        // A separate ArrayList over the same model objects. Adding, removing or reordering in one
        // list is not seen by the other, but changes to a model are.
        ArrayList<DualWallpaperModel> dualWallpaperModels = new ArrayList<>(list);
        Adapter_Rv_Wallpapers wallpapersAdapter = new Adapter_Rv_Wallpapers(dualWallpaperModels, "file:///android_asset/", 1, this);
        binding.recyclerViewWallpapers.setAdapter(wallpapersAdapter);

        return binding.getRoot();
    }

    /**
     * The whole file is first read into a string in 1024-char chunks. A read error is only
     * printed, and parsing runs on whatever was read.
     */
    public ArrayList<DualWallpaperModel> getDualWallpapersDataList(Context context) {
        ArrayList<DualWallpaperModel> dataList = new ArrayList<>();

        InputStream inputStream = context.getResources().openRawResource(R.raw.listdata);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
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
        String jsonData = writer.toString();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("DualWallsData");
            for (int i = 0; i < jsonArray.length(); i++) {
                DualWallpaperModel model = new DualWallpaperModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setId(object.getInt("id"));
                String wall1=  "file:///android_asset/" + object.getString("homepath");
                String wall2= "file:///android_asset/" + object.getString("lockpath");
                model.setWall_1_path(wall1);
                model.setWall_2_path(wall2);
                model.setSelected(object.getBoolean("isSelected"));
                // optBoolean yields false when isLiked is absent. The getBoolean calls instead
                // throw on a missing field, which ends parsing.
                model.setLiked(object.optBoolean("isLiked"));
                // After a purchase every wallpaper is unlocked and isLocked is never read, so only
                // then does an item without isLocked parse.
                if (!AppASController.isInAppPurchased) {
                    model.setLocked(object.getBoolean("isLocked"));
                }else {
                    model.setLocked(false);
                }
                dataList.add(model);
            }
        } catch (JSONException e) {
            // As in the read step, a failure is only logged, and the models built before the bad
            // element are returned.
            Log.e("dualWallpapersDataList", "Error - " + e.getMessage());
        }

        return dataList;
    }


    @Override
    public void onItemClicked(int pos) {
        Intent intent = new Intent(requireContext(), SetWallpaperActivity.class);
        intent.putExtra("home", list.get(pos).getWall_1_path());
        intent.putExtra("lock", list.get(pos).getWall_2_path());
        startActivity(intent);
    }
}
