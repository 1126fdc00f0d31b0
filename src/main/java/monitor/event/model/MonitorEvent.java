package monitor.event.model;

import java.io.Serializable;

/** An event the app reports to its monitor; it travels in a broadcast's extras. */
public class MonitorEvent implements Serializable {
}
