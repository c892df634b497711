// Stand-in for the telecom application server's API: a configuration object a service declares.
package com.appium.Basement.Def;

/**
 * Describes a configuration object of a service.
 */
public class ConfigDescriptor {
}
