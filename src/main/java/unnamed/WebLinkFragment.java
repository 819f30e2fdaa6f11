/*
 * Builds a vertical page with a browser button above a WebView loading the url argument; button
 * taps go to DiscoverMoreClickDispatcher kind 9 with the same url.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;

/** 网页：arg "url" 的页面，可改用浏览器打开 */
public class WebLinkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set; a missing url key gives null.
        String url = requireArguments().getString("url");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button open = new Button(requireContext());
        open.setText(R.string.open_in_browser);
        open.setOnClickListener(new DiscoverMoreClickDispatcher(9, this, url));
        root.addView(open);
        WebView web = new WebView(requireContext());
        web.loadUrl(url);
        root.addView(web);
        return root;
    }
}
