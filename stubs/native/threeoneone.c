/*
 * Stand-in for the native library "threeoneone" that AppVault loads and whose functions AppVault,
 * DynamicContent and ParkingMeterAsset (gov.dorlelor.doitt.ThreeOneOne.network.requests.vault)
 * declare as external. The real library is not in the tree. Here each function returns the Java
 * system property "threeoneone.<Class>.<function>" (a setting of this machine), or throws
 * IllegalStateException when that setting is absent. Nothing is decoded and no value is kept here.
 */
#include <jni.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, const char *name)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    if (value == NULL && !(*env)->ExceptionCheck(env)) {
        char message[160];
        snprintf(message, sizeof message, "Vault setting %s is not set", name);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
    }
    return value;
}

#define VAULT(cls, fn) \
    JNIEXPORT jstring JNICALL \
    Java_gov_dorlelor_doitt_ThreeOneOne_network_requests_vault_##cls##_##fn(JNIEnv *env, jobject self) \
    { return setting(env, "threeoneone." #cls "." #fn); }

VAULT(AppVault, runtime)
VAULT(DynamicContent, host)
VAULT(ParkingMeterAsset, host)
VAULT(ParkingMeterAsset, key)
VAULT(ParkingMeterAsset, version)
VAULT(ParkingMeterAsset, meters)
