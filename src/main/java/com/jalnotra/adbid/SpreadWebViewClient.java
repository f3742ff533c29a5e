/*
 * Catches links the spread ad's web view would navigate to and sends them to
 * SpreadAdView.clickEvent with the stored context. When the current ad's source code is 4, the
 * text after the first "?url=" is URL-encoded so the nested target stays one query value.
 * Returning true keeps the web view from loading pages itself.
 */
package com.jalnotra.adbid;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class SpreadWebViewClient extends WebViewClient {
   private final Context context;
   private SpreadAdView spreadView;

   SpreadWebViewClient(SpreadAdView view, Context context) {
      this.spreadView = view;
      this.context = context;
   }

   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      String targetUrl;
      // Example: "a?url=b&c=d" becomes "a?url=b%26c%3Dd". URLs without "?url=" pass through
      // unchanged.
      if(this.spreadView.adsBean.getAdSource() == 4) {
         targetUrl = url;

         try {
            // Encode the redirect target that follows "?url="
            if(-1 != url.indexOf("?url=")) {
               int queryIndex = url.indexOf("?url=");
               StringBuilder builder = new StringBuilder(String.valueOf(url.substring(0, queryIndex)));
               String encodedUrl = URLEncoder.encode(url.substring(queryIndex + "?url=".length()), "UTF-8");
               targetUrl = builder.append("?url=").append(encodedUrl).toString();
            }
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the raw URL if UTF-8 encoding is reported as unsupported.
            targetUrl = url;
         }
      } else {
         targetUrl = url;
      }

      // Without click permission the URL is dropped, but true is still returned, so nothing loads.
      if(SpreadAdView.checkClickPermission(this.context)) {
         SpreadAdView.clickEvent(this.context, this.spreadView.adsBean, targetUrl);
      }

      return true;
   }
}
