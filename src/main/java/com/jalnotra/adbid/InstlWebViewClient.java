/*
 * Catches links the interstitial's web view would navigate to and sends them to
 * AdInstlBIDView.clickEvent, using the view's own context. For ads whose source code is 4, the
 * text after the first "?url=" is URL-encoded so the nested target stays one query value. Other
 * ads pass the URL unchanged. Returning true keeps the web view from loading the page itself.
 */
package com.jalnotra.adbid;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnotra.ads.AdData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class InstlWebViewClient extends WebViewClient {
   private AdInstlBIDView adView;
   private final AdData adBean;

   InstlWebViewClient(AdInstlBIDView view, AdData bean) {
      this.adView = view;
      this.adBean = bean;
   }

   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      String targetUrl;
      // Example: "a?url=b&c=d" becomes "a?url=b%26c%3Dd", because & and = are encoded in the
      // nested part.
      if(this.adBean.getAdSource() == 4) {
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

      Context context = this.adView.getContext();
      // Without click permission the URL is dropped, but true is still returned, so nothing loads.
      if(AdInstlBIDView.checkClickPermission(context)) {
         AdInstlBIDView.clickEvent(this.adView.getContext(), this.adBean, targetUrl);
      }

      return true;
   }
}
