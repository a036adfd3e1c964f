/*
 * Activity that only displays the gallery_item_detail layout and wires no listeners to it.
 */
package com.syvetro;

import android.app.Activity;
import android.os.Bundle;

public class galleryItemDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_item_detail);

	}
}
