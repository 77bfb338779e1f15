/*
 * Keeps app-wide mutable state in public static fields that other classes read and write directly,
 * with no accessors. The state covers working bitmaps, view and canvas coordinates, the font
 * choice, selection indices, share texts and store links, lists of image URLs, and a drawable ID
 * array for each sticker category. Static values outlive any one screen and stay until
 * overwritten, so a reader depends on earlier code having set them. Ints start at 0, and
 * references with no initializer, such as the bitmaps, start null.
 */
package com.welbevex.boysphotoeditor.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.welbevex.boysphotoeditor.R;

import java.util.ArrayList;

public class AppState {
   /**
    * A static reference keeps this Bitmap reachable, and its pixel memory in use, until the field
    * is reassigned or set to null.
    */
   public static Bitmap croppedBitmap;
/**
 * These three coordinate pairs start at 0 until assigned, so any code that reads them before they
 * are set gets zeros rather than real sizes or positions.
 */
public static  int viewX, viewY;
public static  int canvasWidth, canvasHeight;
public static  int offsetX, offsetY;
    /**
     * Default font asset name. fontTypeface on the next line is not built from it here and stays
     * null until some code assigns it.
     */
    public static String fontFileName     = "AVENIRLTSTD-MEDIUM.OTF";
    public static Typeface fontTypeface;
    public static int   rotationValue;
  
    /**
     * hairStyleIndex indexes BoysHairStyleFullViewActivity.imageUrls when sharing, so it has to
     * stay within that array's range. Both fields start at 0.
     */
    public static int currentTab,hairStyleIndex;

    public static int selectedSticker,currentStickerIndex;

    public static Bitmap resultBitmap;
    /**
     * selectedImagePath starts null. The other strings are the app's store link, name, share
     * message and developer link. None are final, so any code can replace them.
     */
    public static String  selectedImagePath,
    appStoreUrl ="https://play.google.com/store/apps/details?id=com.example.photoeditor",
            appName  = "Boys Photo Editor",
            shareMessage = "Hey!Check Out Boys Photo Editor app contains latest and new stylish hair style design,mustache,cap,beard,Turbans and goggles..!!!",
            developerStoreUrl= "https://play.google.com/store/apps/developer?id=Example+Developer";

    /**
     * Five lists, each created empty when the class loads and shared by every user of the class.
     * Entries added to them stay for the life of the process unless something removes them.
     */
    public static  ArrayList<String> funkyUrls = new ArrayList<>(),
            lowTopUrls  = new ArrayList<>(),
            randomUrls  = new ArrayList<>(),
            closeupUrls = new ArrayList<>(),
            shortUrls   = new ArrayList<>();

    /**
     * selectedPosition is set to 0 explicitly, and stickerCategory is 0 by default, so both begin
     * at 0.
     */
    public static int stickerCategory, selectedPosition = 0;

    // Resource ID arrays exposed for adapters

    public static int[] beardResIds      = {
            R.drawable.beard1, R.drawable.beard2, R.drawable.beard3, R.drawable.beard4,
            R.drawable.beard5, R.drawable.beard6, R.drawable.beard7, R.drawable.beard8,
            R.drawable.beard9, R.drawable.beard10, R.drawable.beard11, R.drawable.beard12,
            R.drawable.beard13, R.drawable.beard14, R.drawable.beard15, R.drawable.beard16,
            R.drawable.beard17, R.drawable.beard18, R.drawable.beard19, R.drawable.beard20,
            R.drawable.beard21, R.drawable.beard22, R.drawable.beard23, R.drawable.beard24,
            R.drawable.beard25, R.drawable.beard26, R.drawable.beard27, R.drawable.beard28,
            R.drawable.beard29, R.drawable.beard30, R.drawable.beard31, R.drawable.beard32,
            R.drawable.beard33, R.drawable.beard34, R.drawable.beard35, R.drawable.beard36,
            R.drawable.beard37, R.drawable.beard38, R.drawable.beard39, R.drawable.beard40,
            R.drawable.beard41, R.drawable.beard42, R.drawable.beard43, R.drawable.beard44,
            R.drawable.beard45, R.drawable.beard46, R.drawable.beard47, R.drawable.beard48,
            R.drawable.beard49, R.drawable.beard50, R.drawable.beard51
    };
    /**
     * 20 moustache drawables, indices 0 to 19.
     */
    public static int[]   moustacheResIds = {
            R.drawable.moustache1, R.drawable.moustache2, R.drawable.moustache3,
            R.drawable.moustache4,  R.drawable.moustache5, R.drawable.moustache6,
            R.drawable.moustache7,  R.drawable.moustache8, R.drawable.moustache9,
            R.drawable.moustache10, R.drawable.moustache11, R.drawable.moustache12,
            R.drawable.moustache13, R.drawable.moustache14, R.drawable.moustache15,
            R.drawable.moustache16, R.drawable.moustache17, R.drawable.moustache18,
            R.drawable.moustache19, R.drawable.moustache20
    };
    /**
     * 50 hair drawables. HairStickerAdapter takes both its count and its images straight from this
     * array, so adding an entry adds a cell there.
     */
    public static  int[] hairResIds = {
            R.drawable.hair1, R.drawable.hair2, R.drawable.hair3, R.drawable.hair4,
            R.drawable.hair5, R.drawable.hair6, R.drawable.hair7, R.drawable.hair8,
            R.drawable.hair9, R.drawable.hair10, R.drawable.hair11, R.drawable.hair12,
            R.drawable.hair13, R.drawable.hair14, R.drawable.hair15, R.drawable.hair16,
            R.drawable.hair17, R.drawable.hair18, R.drawable.hair19, R.drawable.hair20,
            R.drawable.hair21, R.drawable.hair22, R.drawable.hair23, R.drawable.hair24,
            R.drawable.hair25, R.drawable.hair26, R.drawable.hair27, R.drawable.hair28,
            R.drawable.hair29, R.drawable.hair30, R.drawable.hair31, R.drawable.hair32,
            R.drawable.hair33, R.drawable.hair34, R.drawable.hair35, R.drawable.hair36,
            R.drawable.hair37, R.drawable.hair38, R.drawable.hair39, R.drawable.hair40,
            R.drawable.hair41, R.drawable.hair42, R.drawable.hair43, R.drawable.hair44,
            R.drawable.hair45, R.drawable.hair46, R.drawable.hair47, R.drawable.hair48,
            R.drawable.hair49, R.drawable.hair50
    };
    /**
     * 15 cap drawables, indices 0 to 14.
     */
    public static int[] capResIds       =  {R.drawable.cap1, R.drawable.cap2, R.drawable.cap3,
        R.drawable.cap4, R.drawable.cap5, R.drawable.cap6, R.drawable.cap7, R.drawable.cap8,
        R.drawable.cap9, R.drawable.cap10, R.drawable.cap11, R.drawable.cap12, R.drawable.cap13,
        R.drawable.cap14, R.drawable.cap15};

    /**
     * 10 mask drawables, read directly by MaskStickerAdapter, one cell per entry.
     */
    public static int[] maskResIds      =   {R.drawable.mask1, R.drawable.mask2, R.drawable.mask3,
        R.drawable.mask4, R.drawable.mask5, R.drawable.mask6, R.drawable.mask7, R.drawable.mask8,
        R.drawable.mask9, R.drawable.mask10};

    /**
     * 16 turban entries built in order from the safa drawables, so safa1 is index 0 and safa16 is
     * index 15.
     */
    public static int[] turbanResIds    =  {R.drawable.safa1, R.drawable.safa2,
        R.drawable.safa3, R.drawable.safa4, R.drawable.safa5, R.drawable.safa6, R.drawable.safa7,
        R.drawable.safa8, R.drawable.safa9, R.drawable.safa10, R.drawable.safa11, R.drawable.safa12,
        R.drawable.safa13, R.drawable.safa14, R.drawable.safa15, R.drawable.safa16};

    /**
     * 27 entries, read directly by GoggleStickerAdapter for its count and images. Their order here
     * is the order of the grid positions.
     */
    public static int[] goggleResIds = {
            R.drawable.google1, R.drawable.google2, R.drawable.google3, R.drawable.google4,
            R.drawable.google5, R.drawable.google6, R.drawable.google7, R.drawable.google8,
            R.drawable.google9, R.drawable.google10, R.drawable.google11, R.drawable.google12,
            R.drawable.google13, R.drawable.google14, R.drawable.google15, R.drawable.google16,
            R.drawable.google17, R.drawable.google18, R.drawable.google19, R.drawable.google20,
            R.drawable.google21, R.drawable.google22, R.drawable.google23, R.drawable.google24,
            R.drawable.google25, R.drawable.google26, R.drawable.google27
    };
    /**
     * 22 tattoo drawables, indices 0 to 21.
     */
    public static int[] tattooResIds = {
            R.drawable.tattoo1, R.drawable.tattoo2, R.drawable.tattoo3, R.drawable.tattoo4,
            R.drawable.tattoo5, R.drawable.tattoo6, R.drawable.tattoo7, R.drawable.tattoo8,
            R.drawable.tattoo9, R.drawable.tattoo10, R.drawable.tattoo11, R.drawable.tattoo12,
            R.drawable.tattoo13, R.drawable.tattoo14, R.drawable.tattoo15, R.drawable.tattoo16,
            R.drawable.tattoo17, R.drawable.tattoo18, R.drawable.tattoo19, R.drawable.tattoo20,
            R.drawable.tattoo21, R.drawable.tattoo22
    };

    /**
     * Like croppedBitmap, this static reference keeps the picked image in memory until it is
     * replaced or cleared.
     */
    public static   Bitmap pickedBitmap;

}
