/*
 * Takes the four services only to check that none is null, and keeps no reference to any of them.
 * Building it through injection forces each service to be constructed, and EventValidationService
 * starts watching in its constructor.
 */
package events.onn.android.data.notify;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceCoordinator {

    public ServiceCoordinator(
            NotificationScheduler favoriteNotificationService,
            ThemeManager locationColorService,
            EventValidationService eventValidationService,
            LoginService loginService) {
        super();
        Intrinsics.checkParameterIsNotNull(favoriteNotificationService, "favoriteNotificationService");
        Intrinsics.checkParameterIsNotNull(locationColorService, "locationColorService");
        Intrinsics.checkParameterIsNotNull(eventValidationService, "eventValidationService");
        Intrinsics.checkParameterIsNotNull(loginService, "loginService");
    }
}
