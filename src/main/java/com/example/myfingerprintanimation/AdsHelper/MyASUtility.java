/*
 * Shows the purchase dialog on an activity. The static helper needs no instance, and the
 * constructor only keeps a context.
 */
package com.example.myfingerprintanimation.AdsHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MyASUtility {

    Context context;

    public MyASUtility(Context context){
        this.context = context;
    }

    public static void showPurchaseASDialog(Activity activity, Bundle bundle){
        // Returns without doing anything when there is no activity or it is already destroyed, so
        // no transaction starts on it.
        if(activity == null || activity.isDestroyed()) return;

        PurchaseASDialog purchaseDialogFragVar = PurchaseASDialog.newInstance();

        if (purchaseDialogFragVar != null) {
            purchaseDialogFragVar.setArguments(bundle);
            // The activity must be an AppCompatActivity because it is cast here to reach the
            // support fragment manager.
            FragmentManager ftManager = ((AppCompatActivity) activity).getSupportFragmentManager();
            FragmentTransaction ftTransaction = ftManager.beginTransaction();
            ftTransaction.add(purchaseDialogFragVar, "dialog");
            // Allowing state loss lets the commit run even after the activity has saved its state.
            ftTransaction.commitAllowingStateLoss();
        }
    }

}
