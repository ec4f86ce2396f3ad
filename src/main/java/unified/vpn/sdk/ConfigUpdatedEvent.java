/*
 * Event type without fields, whose class alone identifies it to event-bus subscribers.
 */
package unified.vpn.sdk;

class ConfigUpdatedEvent {
}
