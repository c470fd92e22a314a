package app.annotation

/** Marks a factory function that provides a service implementation (e.g. the crash uploader). */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceProvider
