package common.entity.app.sorting;

import com.telnovo.catalogue.seller.Service;

import java.util.Comparator;

/**
 * Orders services by displayOrder, lowest first (a new service is created with 99, so services
 * given a smaller number come before it), then by service name A to Z, ignoring case. A service
 * without a name comes after the named ones.
 */
public class ServiceComparator implements Comparator<Service> {

    @Override
    public int compare(Service first, Service second) {
        int byOrder = Float.compare(first.getDisplayOrder(), second.getDisplayOrder());
        if (byOrder != 0) {
            return byOrder;
        }
        String firstName = first.getServiceName();
        String secondName = second.getServiceName();
        if (firstName == null) {
            return secondName == null ? 0 : 1;
        }
        if (secondName == null) {
            return -1;
        }
        return firstName.compareToIgnoreCase(secondName);
    }
}
