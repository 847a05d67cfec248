package co.solrodor.android.training.booking.services

/**
 * Backend booking endpoints. BookingRepository holds it, but every booking call it makes goes
 * through AcuityService or TrainingService, so no endpoint is declared here yet.
 */
interface BookingService
