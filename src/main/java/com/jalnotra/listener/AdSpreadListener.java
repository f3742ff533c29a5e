package com.jalnotra.listener;

// Held by the ad views; the code calls none of its methods.
public interface AdSpreadListener {
}
