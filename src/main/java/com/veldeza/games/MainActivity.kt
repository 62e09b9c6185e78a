/*
 * Runs the emulator front end's main screen: it builds the drawer, the command list, the banner
 * and reward ads, and the dialogs for exit, rating, missing cores and unused expansion files. On
 * first start, or whenever a layer marker or the ROM folder is missing, onCreate starts a
 * background task that calls extractArchive. That method decrypts each asset with
 * openEncryptedAsset, unpacks it with Junrar, and writes a marker file that isExtracted checks
 * later. launchRom then finds ROMs through getRomsDir and starts NativeAdActivity with the paths
 * the core needs. Settings live in one private SharedPreferences file named after the package.
 */
package com.veldeza.games

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import settings.UserPreferences

import com.adivery.sdk.Adivery
import com.adivery.sdk.AdiveryBannerAdView
import com.android.vending.expansion.zipfile.APKExpansionSupport
import com.github.junrar.Junrar
import com.nikanapps.sharedlibraries.AppInterface
import com.veldeza.games.smd.tiny_toon.R

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec

import unnamed.BackgroundTaskRunnable
import unnamed.DialogRunnable
import unnamed.DismissListener
import unnamed.ErrorReporter
import unnamed.ListItemListener
import unnamed.ObbDialogListener
import unnamed.OptionClickListener
import unnamed.RatingSubmitListener
import unnamed.RomFileFilter
import unnamed.RomSelectListener
import unnamed.ViewTouchListener

/**
 * The interfaces supply default behavior that several overrides near the end only forward to
 * through super, such as fonts, click wiring, toolbar style and view animation.
 */
class MainActivity :
    Activity(),
    FontFace,
    ClickFace,
    DrawerFace,
    AnimationFace,
    ExtractFace,
    CommandsFace,
    ToolbarFace,
    SharedPreferencesFace,
    AdvertismentFace {

    /**
     * These lateinit views are assigned in onCreate, so any member that reads them, such as
     * setDrawerOpen or isDrawerOpen, must not run before onCreate.
     */
    lateinit var bannerAd: AdiveryBannerAdView
    lateinit var toolbar: View
    lateinit var progress: Dialog
    lateinit var contentView: ViewGroup
    lateinit var drawerView: ViewGroup
    lateinit var commandsView: ViewGroup
    lateinit var toggleDrawer: View
    lateinit var backgroundShadow: View

    private val actionSendMail: TextView by lazy { findViewById(R.id.action_send_mail) }
    private val actionRate: TextView by lazy { findViewById(R.id.action_rate) }
    private val actionAbout: TextView by lazy { findViewById(R.id.action_about) }
    private val actionShare: TextView by lazy { findViewById(com.adivery.sdk.R.id.action_share) }
    private val actionDisableAds: TextView by lazy { findViewById(R.id.action_disable_ads) }
    private val actionInstall: TextView by lazy { findViewById(R.id.action_install) }
    private val actionExit: TextView by lazy { findViewById(R.id.action_exit) }

    private val commandChangeCoreParent: View by lazy { findViewById(R.id.command_change_core_parent) }
    private val commandChangeCore: TextView by lazy { findViewById(R.id.command_change_core) }
    private val commandPlay: TextView by lazy { findViewById(R.id.command_play) }
    private val commandSettings: TextView by lazy { findViewById(R.id.command_settings) }
    private val commandShare: TextView by lazy { findViewById(R.id.command_share) }
    private val commandOther: TextView by lazy { findViewById(R.id.command_other) }
    private val commandRate: TextView by lazy { findViewById(R.id.command_rate) }
    private val commandAbout: TextView by lazy { findViewById(R.id.command_about) }
    private val commandExit: TextView by lazy { findViewById(R.id.command_exit) }

    // The manifest's meta-data, read once for both lookups below
    private val metaData: Bundle? by lazy { packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData }

    /**
     * Read from manifest meta-data. It is null when the key is missing, and in that case onCreate
     * keeps the change-core row hidden.
     */
    private val bazilonSupport: String? by lazy { metaData?.getString("bazilon_support") }
    /**
     * Two-step lookup: the value of bazilonSupport is itself used as the meta-data key, so this is
     * null whenever bazilonSupport is null or names no entry.
     */
    private val bazilonData: String? by lazy { metaData?.getString(bazilonSupport) }

    /**
     * Pressing the menu key toggles the drawer. Returning false stops the system options menu from
     * being shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        when {
            isDrawerOpen() -> setDrawerOpen(false)
            !isDrawerOpen() -> setDrawerOpen(true)
        }
        return false
    }

    /**
     * Back first closes an open drawer. If ads are disabled on Lollipop or later, it leaves
     * normally. Otherwise it shows an exit dialog that lists other apps and offers a rating
     * button.
     */
    override fun onBackPressed() {
        when {
            isDrawerOpen() -> setDrawerOpen(false)
            adsDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> super.onBackPressed()
            else -> {
                val showRate: () -> Unit = { showRateDialog(null) }

                val layout = AlertDialog.Builder(this)
                // The "apps" asset is a semicolon-separated list. For "b.x;a.y;a.y", sorting gives
                // [a.y, a.y, b.x] and distinct gives [a.y, b.x].
                val inputStream = assets.open("apps")
                val inputString = inputStream.bufferedReader().use { it.readText() }
                val inputStringArray = inputString.split(";")
                val apps = ArrayList<String>(inputStringArray).apply { sort() }.distinct()
                // subList(0, 5) needs at least five distinct entries in the asset. Otherwise it
                // throws IndexOutOfBoundsException.
                val otherApps = apps.subList(0, 5)
                layout.setPositiveButton(android.R.string.ok, OptionClickListener(0, this))
                layout.setNegativeButton(android.R.string.cancel, null)
                layout.setNeutralButton(R.string.rate, OptionClickListener(1, showRate))
                layout.setTitle(R.string.close_message)
                // Each item shows the text before its first dot, so "a.y" is shown as "a".
                // ListItemListener gets the full entries so it can act on the selected one.
                layout.setItems(otherApps.map { it.split(".").first() }.toTypedArray(), ListItemListener(this, otherApps))
                applyFontToView(layout.show().window?.decorView)
            }
        }
    }

    // Copies the archive into the cache dir when free memory is below twice its size
    fun cacheIfMemoryAllows(
        inputStream: InputStream,
        filename: String,
        assetFileDescriptor: AssetFileDescriptor? = null
    ): Boolean {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // Both sides are whole mebibytes from integer division. With 3000 MiB free and a 1.5 MiB
        // archive, the size becomes 1 × 2 = 2, so 3000 < 2 is false and nothing is copied.
        val availableRam = memoryInfo.availMem / 1048576L
        // When no descriptor is passed, the size comes from assets.openFd(filename). That call
        // needs the asset to be stored uncompressed in the APK.
        val archiveSize = (assetFileDescriptor?.length ?: assets.openFd(filename).use { it.length }) / 1048576L * 2
        return (availableRam < archiveSize).also {
            if (it)
                // Once copied, the stream has been read to its end. The caller must then read from
                // the cached file, not from the stream.
                File(cacheDir, filename).outputStream().use { inputStream.copyTo(it) }
        }
    }

    /**
     * Builds a dialog with a centered five-star bar that moves in whole steps.
     * RatingSubmitListener gets the bar, the builder, this activity and the optional message so it
     * can act on the chosen score.
     */
    fun showRateDialog(message: String?): Unit? {
        val dialog = AlertDialog.Builder(this)
        val ratingBarContainer = LinearLayout(this)
        val ratingBar = RatingBar(this)
        ratingBarContainer.apply {
            gravity = Gravity.CENTER
        }
        ratingBar.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            numStars = 5
            stepSize = 1F
        }
        ratingBarContainer.addView(ratingBar)
        dialog.setPositiveButton(android.R.string.ok, RatingSubmitListener(ratingBar, dialog, this, message))
        dialog.setNegativeButton(android.R.string.cancel, null)
        dialog.setTitle(R.string.rate)
        dialog.setView(ratingBarContainer)
        return applyFontToView(dialog.show().window?.decorView)
    }

    /**
     * Starts an activity whose action string is bazilonSupport and passes bazilonData as extra
     * "a". Both come from manifest meta-data.
     */
    fun launchBazilon() = startActivity(Intent(bazilonSupport).putExtra("a", bazilonData))

    /**
     * When opening, the drawer becomes visible before its animation starts so the slide-in can be
     * seen. When closing, it is hidden as the last step.
     */
    fun setDrawerOpen(open: Boolean) {
        if (open)
            drawerView.visibility = View.VISIBLE
        drawerView.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                if (open) android.R.anim.slide_in_left else R.anim.slide_out_left
            ).apply {
                repeatMode = if (open) Animation.RESTART else Animation.REVERSE
            }
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            backgroundShadow.animate()
                .alpha(if (open) 0.8F else 0F)
                .start()
        // Clicks on the shadow close the drawer only while it is open. When closed, the listener
        // is cleared and the shadow is made non-clickable so touches reach the content below.
        val closeDrawer: ((View) -> Unit)? = if (open) { _ -> setDrawerOpen(false) } else null
        backgroundShadow.setOnClickListener(closeDrawer)
        backgroundShadow.isClickable = open
        if (!open)
            drawerView.visibility = View.GONE
    }

    fun animateToolbar(toolbar: View) = toolbar.startAnimation(AnimationUtils.loadAnimation(toolbar.context, android.R.anim.fade_in))

    override val host: MainActivity get() = this

    override fun getAppName(): String = getString(com.adivery.sdk.R.string.app_name)
    /**
     * Each access calls getSharedPreferences again. The file is named after the package and kept
     * private to the app.
     */
    val preferences: SharedPreferences get() = getSharedPreferences(packageName, MODE_PRIVATE)
    fun isBazaar() = "2-_universal-myket".contains("bazaar")

    fun isDrawerOpen() = drawerView.visibility == View.VISIBLE

    /**
     * Order matters here: the views must be found before fonts, click wiring and animations are
     * applied to them, and progress must be set before the extraction check shows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        App.initApp(applicationContext as Application)
        contentView = findViewById(android.R.id.content)
        drawerView = findViewById(R.id.drawer_view)
        commandsView = findViewById(R.id.commands_view)
        toggleDrawer = findViewById(R.id.toggle_drawer)
        backgroundShadow = findViewById(R.id.background_shadow)
        bannerAd = findViewById(R.id.standard_banner)
        toolbar = findViewById(R.id.toolbar)
        val toolbarLabel = findViewById<TextView>(R.id.toolbar_label)
        toolbarLabel.text = getAppName()

        progress = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress)
            setCancelable(false)
            applyFontToView(window?.decorView)
        }

        actionDisableAds.visibility = View.VISIBLE
        if (!adsDisabled) bannerAd.loadAd()
        showRewardAd(InitConfigs(this), adsDisabled)
        applyToolbarStyle(contentView)
        applyFontToView(contentView)
        onViewClicked(contentView)
        animateView(commandsView)
        animateToolbar(toolbar)

        // Extraction runs if any of the layers "A", "jni" or "B" has no marker, or if the ROM
        // folder is empty. The work runs on a new thread while the progress dialog is shown from
        // the UI thread.
        if (!isExtracted("A") || !isExtracted("jni") || !isExtracted("B") || isRomsDirEmpty()) {
            Thread(BackgroundTaskRunnable(this, 0)).start()
            runOnUiThread(DialogRunnable(7, progress))
        }

        // The expansion-file prompt appears only while preference "u" is false and ROMs are
        // already present. ObbDialogListener receives 0 for OK and 1 for "never".
        if (!preferences.getBoolean("u", false) && !isRomsDirEmpty()) {
            val expansionFiles = getExpansionFiles(20)
            if (expansionFiles.isNotEmpty()) {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(android.R.string.dialog_alert_title)
                dialog.setMessage(R.string.desc_useless_obb)
                dialog.setNegativeButton(android.R.string.cancel, null)
                dialog.setPositiveButton(
                    android.R.string.ok,
                    ObbDialogListener(this, 0)
                )
                dialog.setNeutralButton(R.string.never, ObbDialogListener(this, 1))
                applyFontToView(dialog.show().window?.decorView)
            }
        }

        // Adivery is configured only on Lollipop or later, while ads are enabled and the launch
        // counter "c" is below 30. Reaching 30 launches stops ad setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isAdsDisabled() && preferences.getInt("c", 0) < 30) {
            Adivery.configure(applicationContext as Application, BuildConfig.adiveryAppId)
            adsReady= true
            adsDisabled= false
        }
        setupFace(this)
        // Each MainClickListener gets this activity and a distinct integer. Drawer actions use 1
        // to 6 and 15, and commands use 7 to 14, so a new control needs an unused value that the
        // listener understands.
        toggleDrawer.setOnClickListener(MainClickListener(this, 0))
        contentView.setOnTouchListener(InitListeners(this, this))
        commandChangeCore.setOnClickListener(MainClickListener(this, 7))
        commandPlay.setOnClickListener(MainClickListener(this, 8))
        commandSettings.setOnClickListener(MainClickListener(this, 9))
        commandShare.setOnClickListener(MainClickListener(this, 10))
        commandOther.setOnClickListener(MainClickListener(this, 11))
        commandRate.setOnClickListener(MainClickListener(this, 12))
        commandAbout.setOnClickListener(MainClickListener(this, 13))
        commandExit.setOnClickListener(MainClickListener(this, 14))
        actionSendMail.setOnClickListener(MainClickListener(this, 15))
        actionRate.setOnClickListener(MainClickListener(this, 1))
        actionAbout.setOnClickListener(MainClickListener(this, 2))
        actionShare.setOnClickListener(MainClickListener(this, 3))
        actionDisableAds.setOnClickListener(MainClickListener(this, 4))
        actionInstall.setOnClickListener(MainClickListener(this, 5))
        actionExit.setOnClickListener(MainClickListener(this, 6))
        // If the support key exists, the change-core command is relabeled to play in bazilon and
        // its row is shown. Otherwise the row keeps its layout visibility.
        if (bazilonSupport != null) {
            commandChangeCore.setText(R.string.command_play_game_in_bazilon)
            commandChangeCoreParent.visibility = View.VISIBLE
        }
    }

    /**
     * Decrypts the named asset and unpacks it into outputDir. It then writes the
     * "2-_universal-myket" marker into filename.cache, which is the value isExtracted looks for.
     */
    fun extractArchive(outputDir: File, filename: String) {
        try {
            openEncryptedAsset(filename).use { inputStream ->
                if (cacheIfMemoryAllows(inputStream, filename)) {
                    // The string literal is passed to Junrar as the archive password, for both the
                    // cached-file path and the stream path.
                    Junrar.extract(File(cacheDir, filename), outputDir, "Tiny Toon_universal_myket_consoleRelease")
                } else Junrar.extract(inputStream, outputDir, "Tiny Toon_universal_myket_consoleRelease")
            }

            // Deletes the cached copy if caching made one. It returns false harmlessly when no
            // copy exists.
            File(cacheDir, filename).delete()
            getCacheFile(filename).writeText("2-_universal-myket")
        } catch (e: FileNotFoundException) {
            // A missing asset is still marked as extracted, so later starts do not retry it.
            getCacheFile(filename).writeText("2-_universal-myket")
        } catch (e: Exception) {
            // Any other failure is reported on the UI thread, and the marker is not written.
            // isExtracted then stays false and the next onCreate runs extraction again.
            runOnUiThread(ErrorReporter(this, e, 13))
        }
    }

    /**
     * Prefers filesDir/roms when it lists at least one entry. Otherwise it falls back to
     * cacheDir/roms, which may not exist.
     */
    fun getRomsDir(): File {
        val romsDir = File(filesDir, "roms")
        return if (romsDir.list()?.isNotEmpty() == true)
            romsDir
        else File(cacheDir, "roms")
    }

    /**
     * Looks up expansion files for the given main and patch version, stepping down by 10 while
     * nothing is found. For 20, it tries 20, then 10. At 10 or below it returns the result even if
     * it is empty.
     */
    override fun getExpansionFiles(patchVersion: Int): Array<String> =
            APKExpansionSupport.getAPKExpansionFiles(this, patchVersion, patchVersion).takeIf {
            it.isNotEmpty() || patchVersion <= 10
        } ?: getExpansionFiles(patchVersion - 10)

    /**
     * True when the folder is missing, because listFiles returns null, or when it has no entries.
     */
    fun isRomsDirEmpty(): Boolean =
            getRomsDir().listFiles()?.isEmpty() != false

    // A layer counts as extracted once its cache file holds the flavor marker
    fun isExtracted(normalizedLayerName: String) =
            getCacheFile(normalizedLayerName).run { exists() && readText() == "2-_universal-myket" }

    fun setLaunchCount(value: Int) {
        // Every call gets a fresh editor from preferences.edit(). commit() writes synchronously,
        // so the value is stored before the call returns.
        editor.putInt("c", value).commit()
    }
    override fun getTimestamp() = preferences.getLong("f", 0)
    fun setTimestamp(value: Long) {
        editor.putLong("f", value).commit()
    }

    fun shareApp() {
        val sendIntent = Intent("android.intent.action.SEND").apply {
            val share = "${getString(R.string.desc_share_with_friends)}${BuildConfig.textSeparator}com.veldeza.games.smd.tiny_toon"
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, share)
        }
        startActivity(Intent.createChooser(sendIntent, "Share via"))
    }

    /**
     * Builds a store URI from bazilonSupport. If no app handles it, the method calls itself once
     * more with the other store scheme.
     */
    override fun openStore(coreStore: Boolean, fallback: Boolean) {
        try {
            val uri = Uri.parse("${if (!coreStore) "myket://download/" else "bazaar://details?id="}$bazilonSupport")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            if (fallback) openStore(!coreStore, false)
        }
    }

    override fun showRewardAd(onAcquiredReward: () -> Unit, adsDisabled: Boolean ) {
        if(!adsDisabled)
            loadRewardAd(this, onAcquiredReward, adsDisabled)
    }

    override fun onReady() {
    }

    /**
     * Shows the missing-plugin message. OK passes 2 to OptionClickListener and Cancel dismisses,
     * while back-cancel dismisses the dialog as well.
     */
    fun wrapMissingCoreMessage() {
        val dialog = AlertDialog.Builder(this)
        dialog.setOnCancelListener { it.dismiss() }
        dialog.setMessage(R.string.plugin_not_found)
        dialog.setPositiveButton(android.R.string.ok, OptionClickListener(2, this))
        dialog.setNegativeButton(android.R.string.cancel, DismissListener())
        dialog.show()
    }

    /**
     * The marker file sits in the cache directory, so clearing the app cache removes all markers
     * and extraction runs again on the next start.
     */
    fun getCacheFile(normalizedLayerName: String) = File(cacheDir, "$normalizedLayerName.cache")

    /**
     * With no ROM given and more than one match, a picker lets the user choose. Otherwise it
     * launches the given ROM or the first file found.
     */
    override fun launchRom(rom: File?, configAddition: (Intent.() -> Unit)?) {
        // The double bang throws if the ROM folder does not exist, because listFiles then returns
        // null.
        val childFiles = getRomsDir().listFiles(RomFileFilter())!!
        when {
            rom == null && childFiles.size > 1 -> {
                val dialog = AlertDialog.Builder(host)
                dialog.setItems(childFiles.map { it.nameWithoutExtension }.toTypedArray(), RomSelectListener(host, childFiles, configAddition))
                applyFontToView(dialog.show().window?.decorView)
            }
            else -> {
                val launchIntent = Intent(this, NativeAdActivity::class.java).putExtra("ROM", rom?.path ?: childFiles[0].path)
                    .putExtra("LIBRETRO", "${(application as AppInterface).coreDir}/${BuildConfig.coreFolder}")
                    .putExtra("CONFIGFILE", UserPreferences.configPath(this))
                    .putExtra("CONFIGFILE", applicationInfo.dataDir + "/retro.cfg")
                    .putExtra("IME", Settings.Secure.getString(host.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD))
                    .putExtra("DATADIR", applicationInfo.dataDir)
                    .putExtra("EXTDIR", UserPreferences.extDir)
                    .putExtra("ORIENTATION", "")
                    .putExtra("APK", applicationInfo.sourceDir)
                    .putExtra("EXTERNAL", applicationInfo.dataDir)
                // The caller's additions run after all default extras, so they can replace any of
                // those values before the launch.
                configAddition?.invoke(launchIntent)
                startActivity(launchIntent)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setTextTouchListener(view: TextView) = view.setOnTouchListener(ViewTouchListener(view))

    /**
     * Each item's start is delayed by iteration × 2700 ms. Item 2 starts after 5400 ms, so items
     * slide in one after another.
     */
    override fun slideInText(textView: TextView, iteration: Int) =
        textView.startAnimation(AnimationUtils.loadAnimation(textView.context, android.R.anim.slide_in_left).apply {
            startOffset = iteration * 2700L
        })

    @SuppressLint("GetInstance")
    fun openEncryptedAsset(normalizedLayerName: String): BufferedInputStream {
        val cipherAlgorithm = com.nikanapps.sharedlibraries.BuildConfig.cipherAlgorithm
        val cipherInstance = Cipher.getInstance(cipherAlgorithm)
        // The algorithm comes from the shared library's BuildConfig and the key from this module's
        // BuildConfig. The same algorithm name is used for both the cipher and the key spec.
        cipherInstance.init(Cipher.DECRYPT_MODE, SecretKeySpec(BuildConfig.cipherKey, cipherAlgorithm))
        val bufferedInputStream = assets.open(normalizedLayerName).run {
            if (this is BufferedInputStream) {
                this
            } else {
                BufferedInputStream(this, DEFAULT_BUFFER_SIZE)
            }
        }
        val cipherInputStream = CipherInputStream(bufferedInputStream, cipherInstance)
        return BufferedInputStream(cipherInputStream, DEFAULT_BUFFER_SIZE)
    }

    override fun applyFontToView(view: View?) = super.applyFontToView(view)
    override fun applyFont(view: TextView) = super.applyFont(view)
    /**
     * Opens a chooser for a SENDTO mailto: intent, addressed to App.supportEmail, with the app
     * name as the subject.
     */
    override fun sendEmail() {
        startActivity(Intent.createChooser(Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:"))
            .putExtra("android.intent.extra.EMAIL", arrayOf(App.supportEmail))
            .putExtra("android.intent.extra.SUBJECT", getString(com.adivery.sdk.R.string.app_name)),
            "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u0628\u0627..."))
    }

    override fun onViewClicked(view: View?) = super.onViewClicked(view)
    /**
     * A new editor on each access. Changes made through one editor are not visible through another
     * editor, so each write must be committed on the editor that made it.
     */
    val editor: SharedPreferences.Editor get() = preferences.edit()

    override fun applyToolbarStyle(view: View?) = super.applyToolbarStyle(view)
    override fun initColor(view: View) = super.initColor(view)
    override fun animateView(view: View?) = super.animateView(view)
    override fun isAdsDisabled(): Boolean {
        return super.isAdsDisabled()
    }
}
