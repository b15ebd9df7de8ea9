package wings.notification.data

/**
 * Kotlin DSL 기능을 사용할 때 스코프(Scope)을 제한하도록 성직하는 어노테이션
 */
@DslMarker
annotation class WingsDsl
