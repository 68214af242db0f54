/*
 * Adds no code; all application behaviour comes from DataSdkApplication.
 */
package net.brirodex.data.game;

import com.datasdk.DataSdkApplication;

public class MainApplication extends DataSdkApplication {

}
