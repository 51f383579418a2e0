/*
 * Holds app-wide settings and the screen size that the other classes read. screenHeight and
 * screenWidth stay 0 until Main.showContent calls initScreenPixel.
 */
package a.b.c;

	public class Util {

public static int refreshTimeForSmartMad = 15;
public static int refreshTimeForYouMi = 15;
/**
 * Seconds between ad switches in Main's thread.
 */
public static int refreshTimeForMainAD = 10;

public static String YouMiAppID = "YOUMI_APP_ID";
public static String YouMiCode = "YOUMI_APP_SECRET";
public static String SmartMadAdID = "SMARTMAD_AD_ID";

public static boolean YouMiDebugMode = false;
public static boolean SmartMadDebugMode = false;
public static boolean is18 = false;//设置是否是成人版，true:是成人版，必同意18岁以上才能进入；false:是普通版，直接进入
public static String[] pictureEndStrs = {//只有以这里面的后缀结尾的图片文件才会被添加列表并显示
	".jpg",
	".png",
	".bmp"
};

/**
 * Measured in pixels. The ad and button layouts scroll by these values to reach the screen edges.
 */
public static int screenHeight = 0;
public static int screenWidth = 0;
	
	public static void initScreenPixel(int hPixels, int wPixels){
		
		screenHeight = hPixels;
		screenWidth = wPixels;
		
		
	}
	
}
