package com.pritefen.engine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.LocationMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.reqeust.ReqLocationCoordinateEntity;
import com.pritefen.protocol.entity.resp.RespLocationCoordinateEntity;
import com.pritefen.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The city the app shows content for. It comes from the device position (turned into a city by
 * LOCATION_COORDINATE), from a city the user picks (LocationMsg) or, failing both, a default
 * city. It is kept across launches; registered LocationCallbacks hear of every change.
 */
public class LocationEngine {
    private static final String TAG = "LocationEngine";
    private static final String KEY_CITY = "location_city";
    /**用户手动选择了城市, 定位结果不再自动切换*/
    private static final String KEY_CITY_PICKED = "location_city_picked";

    public interface LocationCallback {
        void changeNotify(CityEntity city);
    }

    private final List<LocationCallback> mCallbacks = new ArrayList<>();
    private CityEntity mCity;
    private CityEntity mLocationCity;
    private boolean mLocationSucceed;
    private LocationManager mLocationManager;
    private volatile static LocationEngine mInstante;

    private LocationEngine() {
        mCityPicked.subsribe();
    }

    public static LocationEngine getInstante() {
        if (mInstante == null) {
            synchronized (LocationEngine.class) {
                if (mInstante == null) {
                    mInstante = new LocationEngine();
                }
            }
        }
        return mInstante;
    }

    public void register(LocationCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unRegister(LocationCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * The city in use, restored from the last launch when none was set yet; null when there has
     * never been one.
     */
    public CityEntity getCity() {
        if (mCity == null) {
            String json = SharedPreferencesUtils.getParam(KEY_CITY, "");
            if (!TextUtils.isEmpty(json)) {
                mCity = GsonUtils.fromJson(CityEntity.class, json);
            }
        }
        return mCity;
    }

    public String getCityID() {
        CityEntity city = getCity();
        return city == null ? "" : city.getId();
    }

    public boolean isLocationSucceed() {
        return mLocationSucceed;
    }

    /**
     * Without any city, Beijing (110100, its id in the city list) is used; callbacks are not told.
     */
    public void defaltCity() {
        if (getCity() == null) {
            mCity = new CityEntity("110100", "北京", "");
        }
    }

    /**
     * True when the device is located in another city than the one in use.
     */
    public boolean isChangeInfo() {
        return mLocationCity != null && getCity() != null
                && !TextUtils.equals(mLocationCity.getId(), getCity().getId());
    }

    /**
     * Switches to the located city, which also ends the user's own pick.
     */
    public void setLocationCityInfo() {
        if (mLocationCity != null) {
            SharedPreferencesUtils.setParam(KEY_CITY_PICKED, false);
            setCity(mLocationCity);
        }
    }

    /**
     * Locates the device: the last known position first, then one fresh fix. Nothing happens
     * without the location permission or a location provider.
     */
    public void locationCoordinate() {
        Context context = AppContext.getApp();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.e(TAG, "no location permission");
            return;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) {
                    coordinate(last, true);
                    break;
                }
            }
            for (String provider : mLocationManager.getProviders(true)) {
                mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Logger.exception(e);
        }
    }

    public void unRegisterLocation() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            coordinate(location, false);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Asks the server which city a position lies in. In a municipality the province is the city.
     */
    private void coordinate(Location location, final boolean preLocation) {
        ReqLocationCoordinateEntity entity = new ReqLocationCoordinateEntity();
        entity.lat = location.getLatitude();
        entity.lng = location.getLongitude();
        RequestHandler.locationCoordinate(entity,
                new HttpTaskListener<RespLocationCoordinateEntity>(RespLocationCoordinateEntity.class) {
                    @Override
                    public void onResponse(RespLocationCoordinateEntity result, ResponseStatus status) {
                        if (!ResponseStatus.isSucceed(status) || result == null || result.code != Constants.COMPLETE
                                || result.data == null || result.data.city == null) {
                            return;
                        }
                        CityEntity city;
                        if (result.data.province != null && TextUtils.equals("1", result.data.province.munic)) {
                            city = new CityEntity(result.data.province.id, result.data.province.name, "");
                        } else {
                            city = new CityEntity(result.data.city.id, result.data.city.name, "");
                        }
                        city.isPreLocation = preLocation;
                        mLocationCity = city;
                        mLocationSucceed = true;
                        boolean picked = SharedPreferencesUtils.getParam(KEY_CITY_PICKED, false);
                        if (!picked || getCity() == null) {
                            setCity(city);
                        }
                    }
                }, null);
    }

    private void setCity(CityEntity city) {
        mCity = city;
        SharedPreferencesUtils.setParam(KEY_CITY, GsonUtils.toJson(city));
        for (LocationCallback callback : new ArrayList<>(mCallbacks)) {
            callback.changeNotify(city);
        }
    }

    /**
     * A city picked on a product or web page becomes the city in use.
     */
    private final EventHub.Subscriber<LocationMsg> mCityPicked = new EventHub.Subscriber<LocationMsg>() {
        @Override
        public void onPublish(LocationMsg msg) {
            if (msg.cityEntity != null) {
                SharedPreferencesUtils.setParam(KEY_CITY_PICKED, true);
                setCity(msg.cityEntity);
            }
        }
    };
}
