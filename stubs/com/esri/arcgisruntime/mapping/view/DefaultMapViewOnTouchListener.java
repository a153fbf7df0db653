// Stand-in for com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener (ArcGIS Runtime SDK,
// not served here): a touch listener for a map view that turns touches into gestures. The stand-in
// map view draws nothing, so the base gestures move nothing; subclasses get the gesture calls.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DefaultMapViewOnTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    protected final MapView mMapView;
    private final GestureDetector detector;

    public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
        mMapView = mapView;
        detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
