/*
 * Type without fields, registered in DepsLocator and passed to the switchable credentials source.
 */
package unified.vpn.sdk;

class CredsSourcePicker {
}
