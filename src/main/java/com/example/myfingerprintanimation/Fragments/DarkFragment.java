/*
 * Builds the wallpaper list for the "dark" category from the JSON raw resource listdata and shows
 * it in a RecyclerView through ChooseWallpapersAdapter. The file is read and parsed on every
 * onCreateView, on the calling thread, and the result is kept in the list field.
 */
package com.example.myfingerprintanimation.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myfingerprintanimation.Adapters.ChooseWallpapersAdapter;
import com.example.myfingerprintanimation.Models.WallpaperModel;
import com.example.myfingerprintanimation.R;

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

public class DarkFragment extends Fragment {
    ArrayList<WallpaperModel> list;

    /**
     * Returns a fragment whose argument Bundle is empty; param1 and param2 are not stored in it.
     */
    public static DarkFragment newInstance(String param1, String param2) {
        DarkFragment fragment = new DarkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public DarkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dark, container, false);
        // A missing key or bad JSON gives an empty list, which still yields a working adapter with
        // no items.
        list = getImageDataList(requireActivity(), "dark");
        ChooseWallpapersAdapter wallpapersAdapter = new ChooseWallpapersAdapter(requireActivity(), list);
        RecyclerView recyclerView = view.findViewById(R.id.wallpaperrecycler);
        recyclerView.setAdapter(wallpapersAdapter);

        return view;
    }

    /**
     * Reads the whole resource into a string 1024 chars at a time and parses it as a JSON object.
     * Each element of the array under key becomes a WallpaperModel built from id, wallName,
     * imgPath, animpath and isLocked.
     */
    public ArrayList<WallpaperModel> getImageDataList(Context context, String key) {
        ArrayList<WallpaperModel> dataList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.listdata);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A read error is only printed, so parsing continues on whatever text was read
                // before it.
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String jsonData = writer.toString();
            JSONObject jsonObject = new JSONObject(jsonData);

            // A missing key, malformed JSON, or a missing or wrongly typed field throws
            // JSONException and ends the loop. Models added before that point are still returned,
            // so the result may be partial or empty but never null.
            JSONArray darkArray = jsonObject.getJSONArray(key);

            for (int i = 0; i < darkArray.length(); i++) {
                WallpaperModel model = new WallpaperModel();
                JSONObject object = darkArray.getJSONObject(i);
                model.setId(object.getString("id"));
                model.setWallName(object.getString("wallName"));
                model.setImgPath(object.getString("imgPath"));
                model.setAnimPath(object.getString("animpath"));
                model.setLocked(object.getBoolean("isLocked"));
                dataList.add(model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataList;
    }


}
