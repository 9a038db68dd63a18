package com.example.myfingerprintanimation;
