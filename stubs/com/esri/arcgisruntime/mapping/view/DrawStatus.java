// Stand-in for com.esri.arcgisruntime.mapping.view.DrawStatus (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

public enum DrawStatus { IN_PROGRESS, COMPLETED }
