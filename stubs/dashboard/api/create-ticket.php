<?php
// Stand-in for the dashboard backend's ticket intake: stores the ticket under a new code.
require __DIR__ . '/common.php';

$ticket = record(
    read_request(['name', 'category', 'message']),
    ['name', 'company', 'email', 'phone', 'category', 'priority', 'message']
);
$code = add_record('tickets', 'ticket_code', 'TKT', $ticket);
respond(200, [
    'ok' => true,
    'ticket_code' => $code,
    'message' => "Ticket $code logged for {$ticket['name']}: {$ticket['category']}, {$ticket['priority']} priority.",
]);
