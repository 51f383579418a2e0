/*
 * Reads picture files from the root of the app's assets. getAllPicNames lists the asset names and
 * keeps those whose suffix is in Util.pictureEndStrs. loadpic decodes each named asset into a
 * Bitmap array in the same order, so Main can use one index for both the name and the bitmap.
 */
package a.b.c;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class Picture {
	
	/**
	 * 读取目录中所有的图片文件的名字
	 * @param activity
	 * @return 返回图片文件名字的Vector
	 */
	public static Vector<String> getAllPicNames(Activity activity){
		
		AssetManager am = activity.getAssets();
		Vector<String> picvt = new Vector<String>();
		String[] filelist;
		try {
			// Lists the asset root. An IOException is ignored and returns whatever names were
			// added, possibly none.
			filelist = am.list("");
			for (int i = 0; i < filelist.length; i++) {
				if (isPictureEndStr(filelist[i])) {
					picvt.add(filelist[i]);
				}
			}
		} catch (IOException e) {
		}
		return picvt;
	}
	
	private static boolean isPictureEndStr(String fileName){
		
		// endsWith is case-sensitive, so "photo.JPG" does not match ".jpg".
		for (int i = 0; i < Util.pictureEndStrs.length; i++) {//如果包含多个文件后缀，则，执行多次，取其中结果为true的为最终结果
			if (fileName.endsWith(Util.pictureEndStrs[i])) {
				return true;
			}
		}
		return false;
	}
	
	
	
	public static Bitmap[] loadpic(Activity activity,Vector<String> picvt) {
		
		Bitmap[] picshow = new Bitmap[picvt.size()];
		try {
			AssetManager am = activity.getAssets();
			for (int i = 0; i < picvt.size(); i++) {
				InputStream in = am.open(picvt.elementAt(i));
				try {
					// A failed decode is swallowed and leaves that slot null.
					picshow[i] = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					
				}
				// An IOException from open or close ends the whole loop, so later slots stay null
				// while the array keeps its full length.
				in.close();
			}
		} catch (IOException e) {
		}

		return picshow;
	}
}
