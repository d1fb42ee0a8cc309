<?php
// Stand-in for the company's dashboard backend (PHP on cPanel), which can't be had here.
// What the four endpoints share: the JSON request, the API token check and the data file,
// stubs/dashboard-data.json, which git does not track.

function respond(int $status, array $body): void
{
    http_response_code($status);
    header('Content-Type: application/json');
    echo json_encode($body);
    exit;
}

// Returns the request's fields once the token matches and every required field is given.
function read_request(array $required): array
{
    $request = json_decode(file_get_contents('php://input'), true);
    $request = is_array($request) ? $request : [];
    $token = (string) getenv('DASHBOARD_API_TOKEN');
    $header = (string) ($_SERVER['HTTP_X_API_TOKEN'] ?? '');
    $field = (string) ($request['api_token'] ?? '');
    if ($token === '' || !hash_equals($token, $header) || !hash_equals($token, $field)) {
        respond(401, ['ok' => false, 'error' => 'Invalid API token.']);
    }
    foreach ($required as $name) {
        if (trim((string) ($request[$name] ?? '')) === '') {
            respond(422, ['ok' => false, 'error' => "Missing required field: $name."]);
        }
    }
    return $request;
}

// The given fields of the request, trimmed, with the time they arrived.
function record(array $request, array $fields): array
{
    $record = [];
    foreach ($fields as $name) {
        $record[$name] = trim((string) ($request[$name] ?? ''));
    }
    return $record + ['received_at' => date('c')];
}

function data_file(): string
{
    return dirname(__DIR__, 2) . '/dashboard-data.json';
}

function load_data(): array
{
    $data = is_file(data_file()) ? json_decode(file_get_contents(data_file()), true) : null;
    return is_array($data) ? $data : ['profiles' => [], 'tickets' => [], 'bookings' => []];
}

function save_data(array $data): void
{
    file_put_contents(data_file(), json_encode($data, JSON_PRETTY_PRINT), LOCK_EX);
}

// Stores the record in the given list under a new code, such as TKT-0001, and returns the code.
function add_record(string $list, string $codeField, string $prefix, array $record): string
{
    $data = load_data();
    $code = sprintf('%s-%04d', $prefix, count($data[$list]) + 1);
    $data[$list][] = [$codeField => $code] + $record;
    save_data($data);
    return $code;
}
