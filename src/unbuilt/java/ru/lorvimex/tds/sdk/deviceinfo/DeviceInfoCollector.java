package ru.lorvimex.tds.sdk.deviceinfo;

import managers.ManagerReader;

import constants.ConstantReader;

import locales.LocaleReader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import app.sdk.bridge.BluetoothActionDispatcher;
import app.sdk.bridge.CoreActionDispatcher;
import app.sdk.bridge.MiscActionAdapter;
import app.sdk.bridge.SecondCoreActionDispatcher;
import app.sdk.bridge.StringActionDispatcher;
import app.sdk.bridge.TelephonyActionDispatcher;
import app.sdk.bridge.ThirdCoreActionDispatcher;
import app.sdk.bridge.WifiActionDispatcher;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.util.TDSUtils;

/**
 * Собирает информацию о текущем устройстве в список DataParameter
 */
public final class DeviceInfoCollector {
    public final ObjectMapper mapper;
    public final Context context;

    public final List<DataParameter> items;
    public final Map<String, String> settings;
    public final Map<String, String> extras;

    /**
     * @param mapper         Инициализированный мапер данных
     * @param context        Контекст запущенного приложения \ Активити
     * @param screenLanguage Язык экрана
     * @param screenTimeZone Часовой пояс
     * @param screenLocale   Локаль
     */
    public DeviceInfoCollector(ObjectMapper mapper, Context context, String screenLanguage, String screenTimeZone,
                               Locale screenLocale) {
        // Collections are created first because every register method appends to items. Calling a
        // register method a second time appends a second set of the same IDs; nothing removes
        // duplicates.
        this.items = new ArrayList<>();
        // TreeMap keeps settings and extras iterated in ascending key order regardless of
        // insertion order.
        this.settings = new TreeMap<>();
        this.extras = new TreeMap<>();

        // mapper and context must be assigned before the register calls. The registration methods
        // read context immediately, and the dispatchers receive this and may later use both
        // fields.
        this.mapper = mapper;
        this.context = context;

        // The order of these calls is the order of the items list, and that order does not follow
        // the IDs. A060–A064 are added after A059 by registerBluetoothItemsGroup, and A070 and
        // A072 are added inside registerNetworkItems. Anything that relies on list position must
        // follow this sequence, not the numbering.
        registerCommonItems(context.getPackageName(), screenLanguage, screenTimeZone, screenLocale);
        this.registerTelephonyManagerItems();
        this.registerWifiManagerItems();
        this.registerBluetoothManagerItems();
        this.registerBuildItems();
        this.registerBluetoothItemsGroup();
        this.registerSystemItemsI();
        this.registerNetworkItems();
        this.registerSettingsItemsJ();
        this.registerSettingsItemsG();
        this.registerPhoneItemsE();
        this.registerPhoneItemsF();
        this.registerSensorItems();
        this.registerTelephonyItemsK();
    }

    /**
     * Регистрация параметров в разделе C
     * @param packageNameP Имя пакета
     * @param screenLanguageP Язык экрана
     * @param screenTimeZoneP Зона
     * @param screenLocaleP Локаль
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerCommonItems(String packageNameP, String screenLanguageP, String screenTimeZoneP,
                                    Locale screenLocaleP) {

        items.add(new DataParameter("C001", null,
                new MiscActionAdapter(9)));

        items.add(new DataParameter("C002", null,
                new MiscActionAdapter(10)));

        items.add(new DataParameter("C003", null,
                new MiscActionAdapter(11)));

        items.add(new DataParameter("C004", null,
                new MiscActionAdapter(12)));

        // Uses the locale passed to the constructor, not the current default locale.
        items.add(new DataParameter("C005", null,
                new LocaleReader(5, screenLocaleP)));

        items.add(new DataParameter("C006", null,
                new MiscActionAdapter(13)));

        // Receives the collector itself, so the dispatcher can call back into the static entry
        // points below.
        items.add(new DataParameter("C007", null,
                new ThirdCoreActionDispatcher(this, 0)));

        items.add(new DataParameter("C008", null,
                new ThirdCoreActionDispatcher(this, 1)));

        items.add(new DataParameter("C009", new String[] {
                Manifest.permission.BLUETOOTH
        }, new MiscActionAdapter(14)));

        // Both network permissions are listed with the default mode, unlike C011 and C012, which
        // set ANY explicitly.
        items.add(new DataParameter("C010", new String[] {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE
        }, new MiscActionAdapter(15)));

        // ANY mode lets either location permission satisfy the check. Without it, both coarse and
        // fine would be required.
        items.add(new DataParameter("C011", new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, DataParameter.PermissionMode.ANY, new SecondCoreActionDispatcher(this, 27)));

        items.add(new DataParameter("C012", new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, DataParameter.PermissionMode.ANY, new SecondCoreActionDispatcher(this, 28)));

        // The three strings come from the constructor arguments and are stored as captured here.
        // They are not re-read from the system later.
        items.add(new DataParameter("C013", null,
                new StringActionDispatcher(packageNameP, 0)));

        items.add(new DataParameter("C014", null,
                new StringActionDispatcher(screenLanguageP, 1)));

        items.add(new DataParameter("C015", null,
                new StringActionDispatcher(screenTimeZoneP, 2)));
    }

    /**
     * Инициализация параметров раздела Телефония
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerTelephonyManagerItems() {
        // One array instance is shared by all A001–A027 items, so changing its contents would
        // change the requirements of every one of them.
        final String[] phonePermissions =
                {Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS};

        // The service may be absent on devices without telephony. The readers check for null, so
        // registration proceeds either way.
        TelephonyManager tele = (TelephonyManager)
                TDSUtils.getSystemService(context, Context.TELEPHONY_SERVICE);
        TelecomManager teleCom = (TelecomManager)
                TDSUtils.getSystemService(context, Context.TELECOM_SERVICE);

        // The number selects a case inside the dispatcher and has no arithmetic link to the ID.
        // For example, A001 uses 24 and A012 uses 0. Moving an ID means moving its number with it.
        items.add(new DataParameter("A001", phonePermissions,
                new TelephonyActionDispatcher(tele, 24))
        );
        items.add(new DataParameter("A002", phonePermissions,
                new TelephonyActionDispatcher(tele, 9))
        );
        items.add(new DataParameter("A003", phonePermissions,
                new TelephonyActionDispatcher(tele, 16))
        );
        items.add(new DataParameter("A004", phonePermissions,
                new TelephonyActionDispatcher(tele, 17))
        );
        items.add(new DataParameter("A005", phonePermissions,
                new TelephonyActionDispatcher(tele, 18))
        );
        items.add(new DataParameter("A006", phonePermissions,
                new TelephonyActionDispatcher(tele, 19))
        );
        items.add(new DataParameter("A007", phonePermissions,
                new TelephonyActionDispatcher(tele, 20))
        );
        items.add(new DataParameter("A008", phonePermissions,
                new TelephonyActionDispatcher(tele, 21))
        );
        items.add(new DataParameter("A009", phonePermissions,
                new TelephonyActionDispatcher(tele, 22))
        );
        items.add(new DataParameter("A010", phonePermissions,
                new TelephonyActionDispatcher(tele, 23))
        );
        items.add(new DataParameter("A011", phonePermissions,
                new TelephonyActionDispatcher(tele, 25))
        );
        items.add(new DataParameter("A012", phonePermissions,
                new TelephonyActionDispatcher(tele, 0))
        );
        items.add(new DataParameter("A013", phonePermissions,
                new TelephonyActionDispatcher(tele, 1))
        );
        items.add(new DataParameter("A014", phonePermissions,
                new TelephonyActionDispatcher(tele, 2))
        );
        items.add(new DataParameter("A015", phonePermissions,
                new TelephonyActionDispatcher(tele, 3))
        );
        items.add(new DataParameter("A016", phonePermissions,
                new TelephonyActionDispatcher(tele, 4))
        );
        items.add(new DataParameter("A017", phonePermissions,
                new TelephonyActionDispatcher(tele, 5))
        );
        items.add(new DataParameter("A018", phonePermissions,
                new TelephonyActionDispatcher(tele, 6))
        );
        items.add(new DataParameter("A019", phonePermissions,
                new TelephonyActionDispatcher(tele, 7))
        );
        items.add(new DataParameter("A020", phonePermissions,
                new TelephonyActionDispatcher(tele, 8))
        );
        items.add(new DataParameter("A021", phonePermissions,
                new TelephonyActionDispatcher(tele, 10))
        );
        items.add(new DataParameter("A022", phonePermissions,
                new TelephonyActionDispatcher(tele, 11))
        );
        items.add(new DataParameter("A023", phonePermissions,
                new TelephonyActionDispatcher(tele, 12))
        );
        items.add(new DataParameter("A024", phonePermissions,
                new TelephonyActionDispatcher(tele, 13))
        );
        // Unlike its neighbours, this reader gets both TelephonyManager and TelecomManager.
        items.add(new DataParameter("A025", phonePermissions,
                new ManagerReader(tele, 17, teleCom)));

        items.add(new DataParameter("A026", phonePermissions,
                new TelephonyActionDispatcher(tele, 14))
        );
        items.add(new DataParameter("A027", phonePermissions,
                new TelephonyActionDispatcher(tele, 15))
        );
    }

    /**
     * Инициализация параметров раздела для WiFi
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerWifiManagerItems() {
        final String[] wifiPermissions = {
                Manifest.permission.ACCESS_WIFI_STATE
        };

        // The application context is used to fetch this service, unlike the telephony services
        // above, which use the context as given.
        WifiManager wifi = (WifiManager) TDSUtils.getSystemService(context.getApplicationContext(),
                Context.WIFI_SERVICE);

        items.add(new DataParameter("A028", wifiPermissions,
                new WifiActionDispatcher(wifi, 0)));

        items.add(new DataParameter("A029", wifiPermissions,
                new WifiActionDispatcher(wifi, 2)));

        items.add(new DataParameter("A030", wifiPermissions,
                new WifiActionDispatcher(wifi, 3)));

        items.add(new DataParameter("A031", wifiPermissions,
                new WifiActionDispatcher(wifi, 4)));

        items.add(new DataParameter("A032", wifiPermissions,
                new WifiActionDispatcher(wifi, 5)));

        items.add(new DataParameter("A033", wifiPermissions,
                new ManagerReader(this, 18, wifi)));

        items.add(new DataParameter("A034", wifiPermissions,
                new WifiActionDispatcher(wifi, 6)));

        items.add(new DataParameter("A035", wifiPermissions,
                new WifiActionDispatcher(wifi, 7)));

        items.add(new DataParameter("A036", wifiPermissions,
                new WifiActionDispatcher(wifi, 8)));

        items.add(new DataParameter("A037", wifiPermissions,
                new WifiActionDispatcher(wifi, 9)));

        // Case 1 is registered last, as A038, so dispatcher numbers here are not in ID order
        // either.
        items.add(new DataParameter("A038", wifiPermissions,
                new WifiActionDispatcher(wifi, 1)));

    }

    /**
     * Инициализация параметров раздела Bluetooth
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerBluetoothManagerItems() {
        final String[] bluetoothPermissions = {
                Manifest.permission.BLUETOOTH
        };

        // May be null. The Bluetooth readers check both the manager and its adapter before
        // reading.
        BluetoothManager bAdapter = (BluetoothManager)TDSUtils.getSystemService(context.
                getApplicationContext(), Context.BLUETOOTH_SERVICE);

        items.add(new DataParameter("A039", bluetoothPermissions,
                new BluetoothActionDispatcher(bAdapter, 0)));

        items.add(new DataParameter("A040", bluetoothPermissions,
                new ManagerReader(this, 16, bAdapter)));

        items.add(new DataParameter("A041", bluetoothPermissions,
                new BluetoothActionDispatcher(bAdapter, 1)));
    }

    /**
     * Инициализация параметров A042 - A059
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerBuildItems() {
        // Each ConstantReader is bound only to a number. Distinct numbers per ID must be kept,
        // since two items sharing a number would report the same value.
        items.add(new DataParameter("A042", null, new ConstantReader(17)));
        items.add(new DataParameter("A043", null, new ConstantReader(24)));
        items.add(new DataParameter("A044", null, new ConstantReader(25)));
        items.add(new DataParameter("A045", null, new ConstantReader(26)));
        items.add(new DataParameter("A046", null, new ConstantReader(27)));
        items.add(new DataParameter("A047", null, new ConstantReader(28)));
        items.add(new DataParameter("A048", null, new ConstantReader(29)));

        // Although the method comment names A042–A059 as one group, these three IDs and A054/A055
        // use other adapters.
        items.add(new DataParameter("A049", null,
                new MiscActionAdapter(0)));

        items.add(new DataParameter("A050", null,
                new MiscActionAdapter(1)));

        items.add(new DataParameter("A051", null,
                new MiscActionAdapter(2)));

        items.add(new DataParameter("A052", null, new ConstantReader(18)));

        items.add(new DataParameter("A053", null, new ConstantReader(19)));
        
        // Part of the A042–A059 range but handled through the collector rather than a
        // ConstantReader.
        items.add(new DataParameter("A054", null,
                new CoreActionDispatcher(this, 26)));
        items.add(new DataParameter("A055", null,
                new CoreActionDispatcher(this, 27)));

        items.add(new DataParameter("A056", null, new ConstantReader(20)));
        items.add(new DataParameter("A057", null, new ConstantReader(21)));
        items.add(new DataParameter("A058", null, new ConstantReader(22)));
        items.add(new DataParameter("A059", null, new ConstantReader(23)));

    }

    /**
     * Инициализация параметров из системы
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerSystemItemsI() {
        // A070 and A072 are missing from this sequence because registerNetworkItems adds them.
        items.add(new DataParameter("A065", null,
                new CoreActionDispatcher(this, 9)));

        items.add(new DataParameter("A066", null,
                new CoreActionDispatcher(this, 17)));

        items.add(new DataParameter("A067", null,
                new CoreActionDispatcher(this, 18)));

        items.add(new DataParameter("A068", null,
                new CoreActionDispatcher(this, 19)));

        items.add(new DataParameter("A069", null,
                new CoreActionDispatcher(this, 20)));

        items.add(new DataParameter("A071", null,
                new CoreActionDispatcher(this, 21)));

        items.add(new DataParameter("A073", null,
                new CoreActionDispatcher(this, 22)));

        items.add(new DataParameter("A074", null,
                new CoreActionDispatcher(this, 23)));

        items.add(new DataParameter("A075", null,
                new CoreActionDispatcher(this, 24)));

        items.add(new DataParameter("A076", null,
                new CoreActionDispatcher(this, 25)));

        items.add(new DataParameter("A077", null,
                new CoreActionDispatcher(this, 10)));

        items.add(new DataParameter("A078", null,
                new CoreActionDispatcher(this, 11)));

        items.add(new DataParameter("A079", null,
                new CoreActionDispatcher(this, 12)));

        items.add(new DataParameter("A080", null,
                new CoreActionDispatcher(this, 13)));

        items.add(new DataParameter("A081", null,
                new CoreActionDispatcher(this, 14)));

        items.add(new DataParameter("A082", null,
                new CoreActionDispatcher(this, 15)));

        items.add(new DataParameter("A083", null,
                new CoreActionDispatcher(this, 16)));
    }

    /**
     * Инициализация параметров A084 - A098
     */
    public final void registerNetworkItems() {
        // A084 uses ThirdCoreActionDispatcher case 7, while A072 further down uses
        // CoreActionDispatcher case 7. The same number in different dispatchers selects different
        // readers.
        items.add(new DataParameter("A084", null,
                new ThirdCoreActionDispatcher(this, 7)));

        items.add(new DataParameter("A085", null,
                new CoreActionDispatcher(this, 0)));

        items.add(new DataParameter("A086", null,
                new CoreActionDispatcher(this, 1)));

        items.add(new DataParameter("A087", null,
                new CoreActionDispatcher(this, 2)));

        items.add(new DataParameter("A088", null,
                new CoreActionDispatcher(this, 3)));

        items.add(new DataParameter("A089", null,
                new CoreActionDispatcher(this, 4)));

        // A070 and A072 are registered here between A089 and A091, so the list order differs from
        // the ID order.
        items.add(new DataParameter("A070", null,
                new CoreActionDispatcher(this, 5)));

        items.add(new DataParameter("A090", null,
                new CoreActionDispatcher(this, 6)));

        items.add(new DataParameter("A072", null,
                new CoreActionDispatcher(this, 7)));

        items.add(new DataParameter("A091", null,
                new CoreActionDispatcher(this, 8)));

        items.add(new DataParameter("A092", null,
                new ThirdCoreActionDispatcher(this, 8)));

        items.add(new DataParameter("A093", null,
                new ThirdCoreActionDispatcher(this, 9)));

        items.add(new DataParameter("A094", null,
                new ThirdCoreActionDispatcher(this, 10)));

        items.add(new DataParameter("A095", null,
                new ThirdCoreActionDispatcher(this, 11)));

        items.add(new DataParameter("A096", null,
                new ThirdCoreActionDispatcher(this, 12)));

        items.add(new DataParameter("A097", null,
                new ThirdCoreActionDispatcher(this, 13)));

        items.add(new DataParameter("A098", null,
                new ThirdCoreActionDispatcher(this, 14)));

    }

    /**
     * Инициализация параметров A099 - A123
     */
    public final void registerSettingsItemsJ() {
        // A099 goes through CoreActionDispatcher, and the rest of this group uses
        // SecondCoreActionDispatcher.
        items.add(new DataParameter("A099", null,
                new CoreActionDispatcher(this, 29)));

        items.add(new DataParameter("A100", null,
                new SecondCoreActionDispatcher(this, 11)));

        items.add(new DataParameter("A101", null,
                new SecondCoreActionDispatcher(this, 18)));

        items.add(new DataParameter("A102", null,
                new SecondCoreActionDispatcher(this, 19)));

        items.add(new DataParameter("A103", null,
                new SecondCoreActionDispatcher(this, 20)));

        items.add(new DataParameter("A104", null,
                new SecondCoreActionDispatcher(this, 21)));

        items.add(new DataParameter("A105", null,
                new SecondCoreActionDispatcher(this, 22)));

        items.add(new DataParameter("A106", null,
                new SecondCoreActionDispatcher(this, 23)));

        items.add(new DataParameter("A107", null,
                new SecondCoreActionDispatcher(this, 24)));

        items.add(new DataParameter("A108", null,
                new SecondCoreActionDispatcher(this, 25)));

        // Case numbers restart at 0 here after 25, and case 4 and 15 are skipped because A125 and
        // A126 use them.
        items.add(new DataParameter("A109", null,
                new SecondCoreActionDispatcher(this, 0)));

        items.add(new DataParameter("A110", null,
                new SecondCoreActionDispatcher(this, 1)));

        items.add(new DataParameter("A111", null,
                new SecondCoreActionDispatcher(this, 2)));

        items.add(new DataParameter("A112", null,
                new SecondCoreActionDispatcher(this, 3)));

        // Case 4 is skipped; registerSettingsItemsG assigns it to A125.
        items.add(new DataParameter("A113", null,
                new SecondCoreActionDispatcher(this, 5)));

        items.add(new DataParameter("A114", null,
                new SecondCoreActionDispatcher(this, 6)));

        items.add(new DataParameter("A115", null,
                new SecondCoreActionDispatcher(this, 7)));

        items.add(new DataParameter("A116", null,
                new SecondCoreActionDispatcher(this, 8)));

        items.add(new DataParameter("A117", null,
                new SecondCoreActionDispatcher(this, 9)));

        items.add(new DataParameter("A118", null,
                new SecondCoreActionDispatcher(this, 10)));

        // Case 11 went to A100 at the top of this method.
        items.add(new DataParameter("A119", null,
                new SecondCoreActionDispatcher(this, 12)));

        items.add(new DataParameter("A120", null,
                new SecondCoreActionDispatcher(this, 13)));

        items.add(new DataParameter("A121", null,
                new SecondCoreActionDispatcher(this, 14)));

        // Case 15 is skipped; A126 uses it.
        items.add(new DataParameter("A122", null,
                new SecondCoreActionDispatcher(this, 16)));

        items.add(new DataParameter("A123", null,
                new SecondCoreActionDispatcher(this, 17)));
    }

    /**
     * Инициализация параметров A124 - A128
     */
    public final void registerSettingsItemsG() {
        // Shares the CoreActionDispatcher with A099 but uses case 28.
        items.add(new DataParameter("A124", null,
                new CoreActionDispatcher(this, 28)));

        items.add(new DataParameter("A125", null,
                new SecondCoreActionDispatcher(this, 4)));

        items.add(new DataParameter("A126", null,
                new SecondCoreActionDispatcher(this, 15)));

        items.add(new DataParameter("A127", null,
                new SecondCoreActionDispatcher(this, 26)));

        items.add(new DataParameter("A128", null,
                new SecondCoreActionDispatcher(this, 29)));

    }

    /**
     * Иницилизация параметра A129
     */
    public final void registerPhoneItemsE()
    {
        items.add(new DataParameter("A129", null,
                new MiscActionAdapter(16)));

    }

    /**
     * Иницилизация параметра A130
     */
    public final void registerPhoneItemsF()
    {
        items.add(new DataParameter("A130", null,
                new MiscActionAdapter(17)));
    }

    /**
     * Иницилизация параметров A131 - A135
     */
    public final void registerSensorItems()
    {
        // Cases 2–6 of ThirdCoreActionDispatcher, continuing after C007 and C008 use 0 and 1.
        items.add(new DataParameter("A131", null,
                new ThirdCoreActionDispatcher(this, 2)));

        items.add(new DataParameter("A132", null,
                new ThirdCoreActionDispatcher(this, 3)));

        items.add(new DataParameter("A133", null,
                new ThirdCoreActionDispatcher(this, 4)));

        items.add(new DataParameter("A134", null,
                new ThirdCoreActionDispatcher(this, 5)));

        items.add(new DataParameter("A135", null,
                new ThirdCoreActionDispatcher(this, 6)));
    }

    /**
     * Иницилизация параметров A060 - A064
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerBluetoothItemsGroup()
    {
        // These five IDs sit between A059 and A065. They are registered after registerBuildItems,
        // so the list places them right after A059 despite the group name.
        items.add(new DataParameter("A060", null,
                new MiscActionAdapter(3)));

        items.add(new DataParameter("A061", null,
                new MiscActionAdapter(4)));

        items.add(new DataParameter("A062", null,
                new MiscActionAdapter(5)));

        items.add(new DataParameter("A063", null,
                new MiscActionAdapter(6)));

        items.add(new DataParameter("A064", null,
                new MiscActionAdapter(7)));
    }

    /**
     * Инициализация параметра A136
     */
    public final void registerTelephonyItemsK()
    {
        // Registered last of all, so A136 is the final item in the list.
        items.add(new DataParameter("A136", null,
                new MiscActionAdapter(8)));
    }

    /**
     * Проверка разрешений для указанной записи
     *
     * @param item Запрошенный параметр
     * @return true если разрешения получены (для ALL - все, для ANY - хотя бы одно), false в противном случае
     */
    public final boolean checkPermissions(DataParameter item) {
        // A null permission list means the item needs nothing and falls through to the final true.
        // An empty array behaves differently by mode: under ALL the loop never runs and the result
        // is true, while under ANY the loop never runs and the result is false.
        String[] requiredPermissions = item.permissions;
        if (requiredPermissions != null) {
            // Any mode other than ALL takes the ANY branch, so a new mode value would silently be
            // treated as "at least one granted".
            if (item.permissionMode == DataParameter.PermissionMode.ALL) {
                for (String permission : requiredPermissions) {
                    // Each permission is checked against this application's own package name. The
                    // package manager is fetched again on every pass, so the loop stops at the
                    // first denied permission.
                    if (PackageManager.PERMISSION_GRANTED !=
                            context.getPackageManager().checkPermission(permission, context.getPackageName())) {

                        return false;
                    }
                }
            } else {
                // ANY returns on the first granted permission. For C011 and C012 this means either
                // coarse or fine location is enough.
                for (String permission : requiredPermissions) {
                    if (PackageManager.PERMISSION_GRANTED ==
                            context.getPackageManager().checkPermission(permission, context.getPackageName())) {

                        return true;
                    }
                }

                return false;
            }
        }

        return true;
    }

    // -----------------------------------------------------------------------------------
    // Статические точки входа для обработчиков параметров

    public static void collectDeviceProvisioned(DeviceInfoCollector collector, DataParameter item) {
        collector.readDeviceProvisioned(item);
    }

    public static void collectWaitForDebugger(DeviceInfoCollector collector, DataParameter item) {
        collector.readWaitForDebugger(item);
    }

    public static void collectCanRequestPackageInstalls(DeviceInfoCollector collector, DataParameter item) {
        collector.readCanRequestPackageInstalls(item);
    }

    public static void collectAutoPunctuate(DeviceInfoCollector collector, DataParameter item) {
        collector.readAutoPunctuate(item);
    }

    public static void collectTransitionAnimationScale(DeviceInfoCollector collector, DataParameter item) {
        collector.readTransitionAnimationScale(item);
    }

    public static void collectLocationMode(DeviceInfoCollector collector, DataParameter item) {
        collector.readLocationMode(item);
    }

    public static void collectTime1224(DeviceInfoCollector collector, DataParameter item) {
        collector.readTime1224(item);
    }

    public static void collectRingtone(DeviceInfoCollector collector, DataParameter item) {
        collector.readRingtone(item);
    }

    public static void collectXdpi(DeviceInfoCollector collector, DataParameter item) {
        collector.readXdpi(item);
    }

    public static void collectBondedDeviceNames(DeviceInfoCollector collector, BluetoothManager manager,
                                                DataParameter item) {
        collector.readBondedDeviceNames(manager, item);
    }

    public static void collectScreenOffTimeout(DeviceInfoCollector collector, DataParameter item) {
        collector.readScreenOffTimeout(item);
    }

    public static void collectDevelopmentSettingsEnabled(DeviceInfoCollector collector, DataParameter item) {
        collector.readDevelopmentSettingsEnabled(item);
    }

    public static void collectTtsDefaultPitch(DeviceInfoCollector collector, DataParameter item) {
        collector.readTtsDefaultPitch(item);
    }

    public static void collectSupported32BitAbis(DeviceInfoCollector collector, DataParameter item) {
        collector.readSupported32BitAbis(item);
    }

    public static void collectHttpProxy(DeviceInfoCollector collector, DataParameter item) {
        collector.readHttpProxy(item);
    }

    public static void collectUseGoogleMail(DeviceInfoCollector collector, DataParameter item) {
        collector.readUseGoogleMail(item);
    }

    public static void collectAutoTimeZone(DeviceInfoCollector collector, DataParameter item) {
        collector.readAutoTimeZone(item);
    }

    public static void collectAnimatorDurationScale(DeviceInfoCollector collector, DataParameter item) {
        collector.readAnimatorDurationScale(item);
    }

    public static void collectEnabledInputMethods(DeviceInfoCollector collector, DataParameter item) {
        collector.readEnabledInputMethods(item);
    }

    public static void collectAndroidId(DeviceInfoCollector collector, DataParameter item) {
        collector.readAndroidId(item);
    }

    public static void collectHapticFeedbackEnabled(DeviceInfoCollector collector, DataParameter item) {
        collector.readHapticFeedbackEnabled(item);
    }

    public static void collectScaledDensity(DeviceInfoCollector collector, DataParameter item) {
        collector.readScaledDensity(item);
    }

    public static void collectFontScale(DeviceInfoCollector collector, DataParameter item) {
        collector.readFontScale(item);
    }

    public static void collectScreenBrightness(DeviceInfoCollector collector, DataParameter item) {
        collector.readScreenBrightness(item);
    }

    public static void collectAccessibilityEnabled(DeviceInfoCollector collector, DataParameter item) {
        collector.readAccessibilityEnabled(item);
    }

    public static void collectLatitude(DeviceInfoCollector collector, DataParameter item) {
        collector.readLatitude(item);
    }

    public static void collectAllowedGeolocationOrigins(DeviceInfoCollector collector, DataParameter item) {
        collector.readAllowedGeolocationOrigins(item);
    }

    public static void collectLongitude(DeviceInfoCollector collector, DataParameter item) {
        collector.readLongitude(item);
    }

    public static void collectDensityDpi(DeviceInfoCollector collector, DataParameter item) {
        collector.readDensityDpi(item);
    }

    public static void collectMuteStreamsAffected(DeviceInfoCollector collector, DataParameter item) {
        collector.readMuteStreamsAffected(item);
    }

    public static void collectTtsDefaultRate(DeviceInfoCollector collector, DataParameter item) {
        collector.readTtsDefaultRate(item);
    }

    public static void collectTtsEnabledPlugins(DeviceInfoCollector collector, DataParameter item) {
        collector.readTtsEnabledPlugins(item);
    }

    public static void collectBluetoothDiscoverability(DeviceInfoCollector collector, DataParameter item) {
        collector.readBluetoothDiscoverability(item);
    }

    public static void collectSafeMode(DeviceInfoCollector collector, DataParameter item) {
        collector.readSafeMode(item);
    }

    public static void collectUsbMassStorageEnabled(DeviceInfoCollector collector, DataParameter item) {
        collector.readUsbMassStorageEnabled(item);
    }

    public static void collectStayOnWhilePluggedIn(DeviceInfoCollector collector, DataParameter item) {
        collector.readStayOnWhilePluggedIn(item);
    }

    public static void collectUnsupportedParameter(DeviceInfoCollector collector, DataParameter item) {
        collector.readUnsupportedParameter(item);
    }

    public static void collectEndButtonBehavior(DeviceInfoCollector collector, DataParameter item) {
        collector.readEndButtonBehavior(item);
    }

    public static void collectDtmfTone(DeviceInfoCollector collector, DataParameter item) {
        collector.readDtmfTone(item);
    }

    public static void collectInputMethodSelectorVisibility(DeviceInfoCollector collector, DataParameter item) {
        collector.readInputMethodSelectorVisibility(item);
    }

    public static void collectAlwaysFinishActivities(DeviceInfoCollector collector, DataParameter item) {
        collector.readAlwaysFinishActivities(item);
    }

    public static void collectAccelerometerRotation(DeviceInfoCollector collector, DataParameter item) {
        collector.readAccelerometerRotation(item);
    }

    public static void collectSharedLibraryCount(DeviceInfoCollector collector, DataParameter item) {
        collector.readSharedLibraryCount(item);
    }

    public static void collectAutoCaps(DeviceInfoCollector collector, DataParameter item) {
        collector.readAutoCaps(item);
    }

    public static void collectSystemFeatureCount(DeviceInfoCollector collector, DataParameter item) {
        collector.readSystemFeatureCount(item);
    }

    public static void collectEnabledAccessibilityServices(DeviceInfoCollector collector, DataParameter item) {
        collector.readEnabledAccessibilityServices(item);
    }

    public static void collectSoundEffectsEnabled(DeviceInfoCollector collector, DataParameter item) {
        collector.readSoundEffectsEnabled(item);
    }

    public static void collectVibrateWhenRinging(DeviceInfoCollector collector, DataParameter item) {
        collector.readVibrateWhenRinging(item);
    }

    public static void collectInstallerPackageName(DeviceInfoCollector collector, DataParameter item) {
        collector.readInstallerPackageName(item);
    }

    public static void collectYdpi(DeviceInfoCollector collector, DataParameter item) {
        collector.readYdpi(item);
    }

    public static void collectAutoReplace(DeviceInfoCollector collector, DataParameter item) {
        collector.readAutoReplace(item);
    }

    public static void collectSupported64BitAbis(DeviceInfoCollector collector, DataParameter item) {
        collector.readSupported64BitAbis(item);
    }

    public static void collectDataRoaming(DeviceInfoCollector collector, DataParameter item) {
        collector.readDataRoaming(item);
    }

    public static void collectSecureAndroidId(DeviceInfoCollector collector, DataParameter item) {
        collector.readSecureAndroidId(item);
    }

    public static void collectNotificationSound(DeviceInfoCollector collector, DataParameter item) {
        collector.readNotificationSound(item);
    }

    public static void collectNetworkPreference(DeviceInfoCollector collector, DataParameter item) {
        collector.readNetworkPreference(item);
    }

    public static void collectScreenBrightnessMode(DeviceInfoCollector collector, DataParameter item) {
        collector.readScreenBrightnessMode(item);
    }

    public static void collectTtsDefaultSynth(DeviceInfoCollector collector, DataParameter item) {
        collector.readTtsDefaultSynth(item);
    }

    public static void collectInstalledApplications(DeviceInfoCollector collector, DataParameter item) {
        collector.readInstalledApplications(item);
    }

    public static void collectAccessibilityDisplayInversionEnabled(DeviceInfoCollector collector,
                                                                   DataParameter item) {
        collector.readAccessibilityDisplayInversionEnabled(item);
    }

    public static void collectRttSupported(DeviceInfoCollector collector, WifiManager manager, DataParameter item) {
        collector.readRttSupported(manager, item);
    }

    public static void collectSpeakPassword(DeviceInfoCollector collector, DataParameter item) {
        collector.readSpeakPassword(item);
    }

    public static void collectUserRotation(DeviceInfoCollector collector, DataParameter item) {
        collector.readUserRotation(item);
    }

    public static void collectAirplaneModeRadios(DeviceInfoCollector collector, DataParameter item) {
        collector.readAirplaneModeRadios(item);
    }

    public static void collectDateFormat(DeviceInfoCollector collector, DataParameter item) {
        collector.readDateFormat(item);
    }

    public static void collectSkipFirstUseHints(DeviceInfoCollector collector, DataParameter item) {
        collector.readSkipFirstUseHints(item);
    }

    public static void collectAutoTime(DeviceInfoCollector collector, DataParameter item) {
        collector.readAutoTime(item);
    }

    public static void collectModeRingerStreamsAffected(DeviceInfoCollector collector, DataParameter item) {
        collector.readModeRingerStreamsAffected(item);
    }

    public static void collectDefaultInputMethod(DeviceInfoCollector collector, DataParameter item) {
        collector.readDefaultInputMethod(item);
    }

    public static void collectVibrateOn(DeviceInfoCollector collector, DataParameter item) {
        collector.readVibrateOn(item);
    }

    public static void collectDtmfToneType(DeviceInfoCollector collector, DataParameter item) {
        collector.readDtmfToneType(item);
    }

    public static void collectUnavailableParameter(DeviceInfoCollector collector, DataParameter item) {
        collector.readUnavailableParameter(item);
    }

    public static void collectAdbEnabled(DeviceInfoCollector collector, DataParameter item) {
        collector.readAdbEnabled(item);
    }

    public static void collectBluetoothDiscoverabilityTimeout(DeviceInfoCollector collector, DataParameter item) {
        collector.readBluetoothDiscoverabilityTimeout(item);
    }

    public static void collectDensity(DeviceInfoCollector collector, DataParameter item) {
        collector.readDensity(item);
    }

    public static void collectScreenResolution(DeviceInfoCollector collector, DataParameter item) {
        collector.readScreenResolution(item);
    }

    public static void collectShowPassword(DeviceInfoCollector collector, DataParameter item) {
        collector.readShowPassword(item);
    }

    // -----------------------------------------------------------------------------------
    // Методы чтения параметров

    private void readLatitude(DataParameter item) {
        // The GPS fix is preferred and the network fix is only a fallback. When neither exists,
        // the method returns without touching item.value.
        LocationManager manager = (LocationManager) TDSUtils.getSystemService(context, Context.LOCATION_SERVICE);
        if (manager != null) {
            // Provider names are passed as literals, "gps" first and then "network".
            Location location = manager.getLastKnownLocation("gps");
            double latitude;
            if (location != null) {
                latitude = location.getLatitude();
            } else {
                Location networkLocation = manager.getLastKnownLocation("network");
                if (networkLocation == null) {
                    // No fix from either provider leaves the item's previous value unchanged
                    // rather than clearing it.
                    return;
                }
                latitude = networkLocation.getLatitude();
            }
            // Formatted with String.valueOf(double), e.g. 55.7558 becomes "55.7558". Latitude and
            // longitude are read independently, so they may come from different providers if the
            // last known fixes change between the two calls.
            item.value = String.valueOf(latitude);
        }
    }

    private void readLongitude(DataParameter item) {
        // Same provider order and no-fix behaviour as readLatitude: GPS first, then network,
        // otherwise the value is left untouched.
        LocationManager manager = (LocationManager) TDSUtils.getSystemService(context, Context.LOCATION_SERVICE);
        if (manager != null) {
            Location location = manager.getLastKnownLocation("gps");
            double longitude;
            if (location != null) {
                longitude = location.getLongitude();
            } else {
                Location networkLocation = manager.getLastKnownLocation("network");
                if (networkLocation == null) {
                    return;
                }
                longitude = networkLocation.getLongitude();
            }
            item.value = String.valueOf(longitude);
        }
    }

    /**
     * Returns the same field as readVersionCodename.
     */
    public static void readCodename(DataParameter item) {
        item.value = Build.VERSION.CODENAME;
    }

    public static void readRelease(DataParameter item) {
        item.value = Build.VERSION.RELEASE;
    }

    public static void readTimeZoneName(DataParameter item) {
        // Long display name in the default locale, not the zone ID, so the text changes with the
        // device language.
        item.value = TimeZone.getDefault().getDisplayName();
    }

    /**
     * Reads the same Secure key as readSecureAndroidId, so A-items using either reader report
     * identical values.
     */
    private void readAndroidId(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    private void readScreenResolution(DataParameter item) {
        // The window service is fetched directly rather than through TDSUtils.getSystemService.
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        // getRealSize includes areas used by system bars, so this is the full physical resolution.
        // Width comes first, e.g. 1080 by 2340 gives "1080x2340".
        item.value = String.format(Locale.getDefault(), "%dx%d", point.x, point.y);
    }

    public static void readBluetoothName(DataParameter item) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            item.value = adapter.getName();
        }
    }

    /**
     * Первый IPv4-адрес, не являющийся loopback
     */
    public static void readLocalIpAddress(DataParameter item) {
        // Stays null unless an address is found. So no match and a SocketException both yield a
        // null value, and only the exception is logged.
        String hostAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // The label lets the inner break leave both loops at once. The result is the first
            // non-loopback IPv4 address in interface enumeration order, and IPv6 addresses are
            // skipped entirely.
            search:
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        hostAddress = address.getHostAddress();
                        break search;
                    }
                }
            }
        } catch (SocketException e) {
            Logger.log(LogLevel.ERROR, "Error on getting Local IP Address value", e);
        }
        item.value = hostAddress;
    }

    private void readDensity(DataParameter item) {
        // Logical density is densityDpi / 160, e.g. 440 dpi gives "2.75".
        item.value = String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    private void readDensityDpi(DataParameter item) {
        // Integer bucket, e.g. "440". Unlike xdpi and ydpi, this is not the measured physical
        // density.
        item.value = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    private void readScaledDensity(DataParameter item) {
        // Scaled density is density multiplied by the user's font scale, e.g. 2.75 × 1.15 gives
        // about 3.16.
        item.value = String.valueOf(context.getResources().getDisplayMetrics().scaledDensity);
    }

    private void readXdpi(DataParameter item) {
        item.value = String.valueOf(context.getResources().getDisplayMetrics().xdpi);
    }

    private void readYdpi(DataParameter item) {
        item.value = String.valueOf(context.getResources().getDisplayMetrics().ydpi);
    }

    public static void readExternalStorageState(DataParameter item) {
        item.value = Environment.getExternalStorageState();
    }

    public static void readAvailableLocaleCount(DataParameter item) {
        // Only the number of locales is reported, not the list.
        item.value = String.valueOf(Locale.getAvailableLocales().length);
    }

    private void readSafeMode(DataParameter item) {
        item.value = String.valueOf(context.getPackageManager().isSafeMode());
    }

    private void readInstalledApplications(DataParameter item) {
        // Flag 0 requests plain ApplicationInfo entries. Only package names are kept, in the order
        // the package manager returns them.
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(0);
        List<String> packageNames = new ArrayList<>(installedApplications.size());
        for (ApplicationInfo info : installedApplications) {
            packageNames.add(info.packageName);
        }
        try {
            // Serialized as a JSON array, e.g. ["com.example.a","com.example.b"]. With no packages
            // the value is "[]". A serialization failure sets null instead of propagating.
            item.value = mapper.writeValueAsString(packageNames);
        } catch (JsonProcessingException e) {
            item.value = null;
        }
    }

    private void readInstallerPackageName(DataParameter item) {
        // Looks up the installer of this application itself, via the application context's package
        // name. The result is null when no installer is recorded.
        item.value = context.getPackageManager().getInstallerPackageName(
                context.getApplicationContext().getPackageName());
    }

    private void readSystemFeatureCount(DataParameter item) {
        // Only the count of features is reported, not their names.
        item.value = String.valueOf(context.getPackageManager().getSystemAvailableFeatures().length);
    }

    private void readSharedLibraryCount(DataParameter item) {
        // Only the count of shared libraries is reported.
        item.value = String.valueOf(context.getPackageManager().getSystemSharedLibraryNames().length);
    }

    /**
     * Settings getString returns null when the key is not present, so every Settings-based reader
     * can produce a null value. Values are stored as the raw strings, with no parsing.
     */
    private void readAutoTime(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "auto_time");
    }

    private void readAutoTimeZone(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "auto_time_zone");
    }

    private void readDataRoaming(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "data_roaming");
    }

    private void readDevelopmentSettingsEnabled(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "development_settings_enabled");
    }

    private void readDeviceProvisioned(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "device_provisioned");
    }

    private void readHttpProxy(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "http_proxy");
    }

    private void readNetworkPreference(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "network_preference");
    }

    private void readStayOnWhilePluggedIn(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "stay_on_while_plugged_in");
    }

    private void readTransitionAnimationScale(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "transition_animation_scale");
    }

    private void readUsbMassStorageEnabled(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "usb_mass_storage_enabled");
    }

    private void readUseGoogleMail(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "use_google_mail");
    }

    private void readWaitForDebugger(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "wait_for_debugger");
    }

    /**
     * Never sets a value. It always throws, and the caller has to treat UnsupportedParamException
     * as "not supported on this Android version" instead of an empty value.
     */
    private void readUnsupportedParameter(DataParameter item) {
        throw new UnsupportedParamException("Parameter not supported in this Android version");
    }

    private void readAdbEnabled(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "adb_enabled");
    }

    private void readAirplaneModeRadios(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "airplane_mode_radios");
    }

    private void readAlwaysFinishActivities(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "always_finish_activities");
    }

    private void readAnimatorDurationScale(DataParameter item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "animator_duration_scale");
    }

    private void readAccessibilityDisplayInversionEnabled(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "accessibility_display_inversion_enabled");
    }

    /**
     * Each TelephonyManager reader leaves item.value unchanged when the manager is null instead of
     * clearing it.
     */
    public static void readSimCountryIso(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getSimCountryIso();
        }
    }

    private void readAccessibilityEnabled(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "accessibility_enabled");
    }

    public static void readSimOperator(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getSimOperator();
        }
    }

    private void readSpeakPassword(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "speak_password");
    }

    public static void readSimOperatorName(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getSimOperatorName();
        }
    }

    private void readAllowedGeolocationOrigins(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "allowed_geolocation_origins");
    }

    public static void readSimSerialNumber(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getSimSerialNumber();
        }
    }

    /**
     * Identical to readAndroidId. Both entry points exist and return the same Secure "android_id"
     * value.
     */
    private void readSecureAndroidId(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static void readSimState(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            // Stored as the numeric state constant in decimal, e.g. "5", not as a name.
            item.value = String.valueOf(manager.getSimState());
        }
    }

    private void readDefaultInputMethod(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
    }

    public static void readVoiceMailAlphaTag(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getVoiceMailAlphaTag();
        }
    }

    private void readEnabledAccessibilityServices(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
    }

    public static void readVoiceMailNumber(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getVoiceMailNumber();
        }
    }

    private void readEnabledInputMethods(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
    }

    public static void readHasIccCard(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.hasIccCard());
        }
    }

    private void readInputMethodSelectorVisibility(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "input_method_selector_visibility");
    }

    public static void readHearingAidCompatibilitySupported(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isHearingAidCompatibilitySupported());
        }
    }

    private void readCanRequestPackageInstalls(DataParameter item) {
        // Stored as "true" or "false" through Boolean.toString.
        item.value = Boolean.toString(context.getPackageManager().canRequestPackageInstalls());
    }

    public static void readNetworkRoaming(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isNetworkRoaming());
        }
    }

    /**
     * The format depends on the OS version. Below P the value is the raw Secure "location_mode"
     * string, which may be null if the key is absent. From P on it is "true" or "false" from
     * isLocationEnabled.
     */
    private void readLocationMode(DataParameter item) {
        String value;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            value = Settings.Secure.getString(context.getContentResolver(), "location_mode");
        } else {
            LocationManager manager = (LocationManager) TDSUtils.getSystemService(context, Context.LOCATION_SERVICE);
            // If the location service is missing on P or later, item.value is left exactly as it
            // was.
            if (manager == null) {
                return;
            }
            // isLocationEnabled reports only on or off, so from P on the mode detail is lost.
            value = String.valueOf(manager.isLocationEnabled());
        }
        item.value = value;
    }

    public static void readSmsCapable(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isSmsCapable());
        }
    }

    private void readSkipFirstUseHints(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "skip_first_use_hints");
    }

    public static void readVoiceCapable(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isVoiceCapable());
        }
    }

    /**
     * Same contract as readUnsupportedParameter: it always throws instead of assigning. Only the
     * message text differs, so callers cannot tell the two apart by exception type.
     */
    private void readUnavailableParameter(DataParameter item) {
        throw new UnsupportedParamException("Param is not available in this Android version");
    }

    public static void readWorldPhone(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isWorldPhone());
        }
    }

    public static void readBluetoothAddress(BluetoothManager manager, DataParameter item) {
        // The adapter is null on devices without Bluetooth, and then the value is left unchanged.
        if (manager != null && manager.getAdapter() != null) {
            item.value = manager.getAdapter().getAddress();
        }
    }

    private void readBondedDeviceNames(BluetoothManager manager, DataParameter item) {
        // A null manager or a missing adapter leaves item.value untouched, so no JSON is produced.
        if (manager != null && manager.getAdapter() != null) {
            // Names follow the iteration order of the bonded-device set. A device whose name is
            // null becomes a JSON null element, e.g. ["Headset",null].
            Set<BluetoothDevice> bondedDevices = manager.getAdapter().getBondedDevices();
            List<String> deviceNames = new ArrayList<>(bondedDevices.size());
            for (BluetoothDevice device : bondedDevices) {
                deviceNames.add(device.getName());
            }
            try {
                item.value = mapper.writeValueAsString(deviceNames);
            } catch (JsonProcessingException e) {
                item.value = null;
            }
        }
    }

    public static void readBluetoothEnabled(BluetoothManager manager, DataParameter item) {
        if (manager != null && manager.getAdapter() != null) {
            item.value = String.valueOf(manager.getAdapter().isEnabled());
        }
    }

    /**
     * The connection info's network ID is -1 when no network is configured or connected. It is
     * stored as a string, e.g. "-1".
     */
    public static void readWifiNetworkId(WifiManager manager, DataParameter item) {
        // getConnectionInfo is called twice; both results are checked or used, but they are
        // separate calls.
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = String.valueOf(manager.getConnectionInfo().getNetworkId());
        }
    }

    public static void read5GHzBandSupported(WifiManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.is5GHzBandSupported());
        }
    }

    private void readRttSupported(WifiManager manager, DataParameter item) {
        if (manager != null) {
            // Below P the answer comes from the WifiManager; from P on it comes from the package
            // manager's RTT feature flag. The manager must still be non-null for either branch to
            // assign a value.
            item.value = String.valueOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                    ? manager.isDeviceToApRttSupported()
                    : context.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt"));
        }
    }

    public static void readEnhancedPowerReportingSupported(WifiManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isEnhancedPowerReportingSupported());
        }
    }

    public static void readP2pSupported(WifiManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isP2pSupported());
        }
    }

    public static void readPreferredNetworkOffloadSupported(WifiManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isPreferredNetworkOffloadSupported());
        }
    }

    public static void readScanAlwaysAvailable(WifiManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isScanAlwaysAvailable());
        }
    }

    public static void readTdlsSupported(WifiManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isTdlsSupported());
        }
    }

    public static void readPhoneCount(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = String.valueOf(manager.getPhoneCount());
        }
    }

    public static void readPhoneType(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            // Stored as the numeric phone type constant in decimal, not as a name.
            item.value = String.valueOf(manager.getPhoneType());
        }
    }

    private void readSupported32BitAbis(DataParameter item) {
        try {
            // The ABI array is written as JSON, e.g. ["armeabi-v7a","armeabi"]. A device with no
            // 32-bit ABIs yields "[]".
            item.value = mapper.writeValueAsString(Build.SUPPORTED_32_BIT_ABIS);
        } catch (JsonProcessingException e) {
            item.value = null;
        }
    }

    private void readSupported64BitAbis(DataParameter item) {
        try {
            // Same JSON form as the 32-bit list, e.g. ["arm64-v8a"]. A device with no 64-bit ABIs
            // yields "[]".
            item.value = mapper.writeValueAsString(Build.SUPPORTED_64_BIT_ABIS);
        } catch (JsonProcessingException e) {
            item.value = null;
        }
    }

    public static void readBuildTags(DataParameter item) {
        item.value = Build.TAGS;
    }

    public static void readBuildTime(DataParameter item) {
        // Build time in milliseconds since the epoch, as a decimal string.
        item.value = String.valueOf(Build.TIME);
    }

    public static void readBuildType(DataParameter item) {
        item.value = Build.TYPE;
    }

    public static void readBuildUser(DataParameter item) {
        item.value = Build.USER;
    }

    public static void readVersionCodename(DataParameter item) {
        item.value = Build.VERSION.CODENAME;
    }

    public static void readVersionIncremental(DataParameter item) {
        item.value = Build.VERSION.INCREMENTAL;
    }

    public static void readPreviewSdkInt(DataParameter item) {
        // Zero on release builds, so "0" is the normal value.
        item.value = String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
    }

    public static void readSdkInt(DataParameter item) {
        item.value = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static void readSecurityPatch(DataParameter item) {
        item.value = Build.VERSION.SECURITY_PATCH;
    }

    public static void readPlatform(DataParameter item) {
        // Fixed literal; it does not depend on the device.
        item.value = "Android";
    }

    public static void readModel(DataParameter item) {
        item.value = Build.MODEL;
    }

    public static void readWifiMacAddress(WifiManager manager, DataParameter item) {
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = manager.getConnectionInfo().getMacAddress();
        }
    }

    public static void readWifiBssid(WifiManager manager, DataParameter item) {
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = manager.getConnectionInfo().getBSSID();
        }
    }

    public static void readWifiSsid(WifiManager manager, DataParameter item) {
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = manager.getConnectionInfo().getSSID();
        }
    }

    public static void readGroupIdLevel1(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getGroupIdLevel1();
        }
    }

    public static void readLine1Number(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getLine1Number();
        }
    }

    public static void readMmsUaProfUrl(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getMmsUAProfUrl();
        }
    }

    public static void readMmsUserAgent(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getMmsUserAgent();
        }
    }

    public static void readNetworkCountryIso(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getNetworkCountryIso();
        }
    }

    public static void readNetworkOperator(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getNetworkOperator();
        }
    }

    public static void readNetworkOperatorName(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getNetworkOperatorName();
        }
    }

    public static void readNetworkType(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            // Stored as the numeric network type constant in decimal.
            item.value = String.valueOf(manager.getNetworkType());
        }
    }

    public static void readRadioVersion(DataParameter item) {
        item.value = Build.getRadioVersion();
    }

    public static void readSerial(DataParameter item) {
        // Build.getSerial is the method form rather than the Build.SERIAL field.
        item.value = Build.getSerial();
    }

    /**
     * Начиная с Android P значение TelecomManager перекрывает значение TelephonyManager
     */
    public static void readTtySupported(TelephonyManager manager, TelecomManager telecomManager, DataParameter item) {
        // Both checks run in sequence. From P on, a non-null TelecomManager overwrites whatever
        // TelephonyManager produced. When TelephonyManager is null but TelecomManager is present
        // on P or later, the value still gets set.
        if (manager != null) {
            item.value = String.valueOf(manager.isTtyModeSupported());
        }
        if (telecomManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            item.value = String.valueOf(telecomManager.isTtySupported());
        }
    }

    public static void readSubscriberId(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getSubscriberId();
        }
    }

    public static void readDeviceSoftwareVersion(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getDeviceSoftwareVersion();
        }
    }

    public static void readBrand(DataParameter item) {
        item.value = Build.BRAND;
    }

    public static void readDevice(DataParameter item) {
        item.value = Build.DEVICE;
    }

    public static void readDisplay(DataParameter item) {
        item.value = Build.DISPLAY;
    }

    public static void readFingerprint(DataParameter item) {
        item.value = Build.FINGERPRINT;
    }

    public static void readHardware(DataParameter item) {
        item.value = Build.HARDWARE;
    }

    public static void readBuildId(DataParameter item) {
        item.value = Build.ID;
    }

    public static void readManufacturer(DataParameter item) {
        item.value = Build.MANUFACTURER;
    }

    public static void readProduct(DataParameter item) {
        item.value = Build.PRODUCT;
    }

    public static void readImei(TelephonyManager manager, DataParameter item) {
        if (manager != null) {
            item.value = manager.getImei();
        }
    }

    /**
     * assignText, assignValue and assignString all copy the given string unchanged, including
     * null.
     */
    public static void assignText(String text, DataParameter item) {
        item.value = text;
    }

    public static void assignValue(String text, DataParameter item) {
        item.value = text;
    }

    public static void readBoard(DataParameter item) {
        item.value = Build.BOARD;
    }

    public static void readBootloader(DataParameter item) {
        item.value = Build.BOOTLOADER;
    }

    public static void assignString(String text, DataParameter item) {
        item.value = text;
    }

    public static void readLanguageTag(Locale locale, DataParameter item) {
        // BCP 47 form of the given locale, e.g. a Russian locale for Russia gives "ru-RU".
        item.value = locale.toLanguageTag();
    }

    private void readTtsDefaultPitch(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_default_pitch");
    }

    private void readTtsDefaultRate(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_default_rate");
    }

    private void readTtsDefaultSynth(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_default_synth");
    }

    private void readTtsEnabledPlugins(DataParameter item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_enabled_plugins");
    }

    private void readAccelerometerRotation(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "accelerometer_rotation");
    }

    private void readBluetoothDiscoverability(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "bluetooth_discoverability");
    }

    private void readBluetoothDiscoverabilityTimeout(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "bluetooth_discoverability_timeout");
    }

    private void readDateFormat(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "date_format");
    }

    private void readDtmfToneType(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "dtmf_tone_type");
    }

    private void readDtmfTone(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "dtmf_tone");
    }

    private void readEndButtonBehavior(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "end_button_behavior");
    }

    private void readFontScale(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "font_scale");
    }

    private void readHapticFeedbackEnabled(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "haptic_feedback_enabled");
    }

    private void readModeRingerStreamsAffected(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "mode_ringer_streams_affected");
    }

    private void readNotificationSound(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "notification_sound");
    }

    private void readMuteStreamsAffected(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "mute_streams_affected");
    }

    private void readRingtone(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "ringtone");
    }

    private void readScreenBrightness(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "screen_brightness");
    }

    private void readScreenBrightnessMode(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "screen_brightness_mode");
    }

    private void readScreenOffTimeout(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "screen_off_timeout");
    }

    private void readSoundEffectsEnabled(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "sound_effects_enabled");
    }

    private void readAutoCaps(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "auto_caps");
    }

    private void readAutoPunctuate(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "auto_punctuate");
    }

    private void readAutoReplace(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "auto_replace");
    }

    private void readShowPassword(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "show_password");
    }

    private void readTime1224(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "time_12_24");
    }

    private void readUserRotation(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "user_rotation");
    }

    private void readVibrateOn(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "vibrate_on");
    }

    private void readVibrateWhenRinging(DataParameter item) {
        item.value = Settings.System.getString(context.getContentResolver(), "vibrate_when_ringing");
    }

    public static void readRootTotalBytes(DataParameter item) {
        // Total size of the filesystem holding the system root directory, in bytes, as a decimal
        // string.
        item.value = String.valueOf(new StatFs(Environment.getRootDirectory().getAbsolutePath()).getTotalBytes());
    }
}
